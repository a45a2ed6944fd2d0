/*
 * A Url node that adds no state or behaviour of its own.
 */
package app.tree;

public final class EmptyNode extends Url {
}
