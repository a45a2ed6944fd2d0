/*
 * Url node holding one text string, fixed when it is constructed.
 */
package app.tree;

public final class LiteralNode extends Url {
   public final String text;

   public LiteralNode(String text) {
      this.text = text;
   }
}
