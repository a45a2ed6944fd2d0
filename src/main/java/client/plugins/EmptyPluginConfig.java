/*
 * Plugin configuration type with no settings; it holds nothing.
 */
package client.plugins;

public final class EmptyPluginConfig {
}
