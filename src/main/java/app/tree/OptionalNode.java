/*
 * Url node wrapping a single operand Url, fixed when it is constructed.
 */
package app.tree;

public final class OptionalNode extends Url {
   public final Url operand;

   public OptionalNode(Url operand) {
      this.operand = operand;
   }
}
