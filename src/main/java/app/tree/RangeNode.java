/*
 * Url node holding two characters; the constructor takes start before end.
 */
package app.tree;

public final class RangeNode extends Url {
   public final char end;
   public final char start;

   public RangeNode(char start, char end) {
      this.start = start;
      this.end = end;
   }
}
