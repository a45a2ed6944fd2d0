/*
 * Stateless class with no members; its instances carry no data.
 */
package client.plugins;

public final class EmptyConfig {
}
