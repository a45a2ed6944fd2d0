/*
 * Immutable link cell pairing a ModelValue with the next Node, both set once.
 */
package app.types2;

import model.ModelValue;

public final class Node {
    public final ModelValue value;
    public final Node next;

    public Node(ModelValue value, Node next) {
        this.value = value;
        this.next = next;
    }
}
