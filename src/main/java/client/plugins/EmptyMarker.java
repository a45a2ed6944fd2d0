/*
 * Marker class with no fields or methods; it holds no state.
 */
package client.plugins;

public final class EmptyMarker {
}
