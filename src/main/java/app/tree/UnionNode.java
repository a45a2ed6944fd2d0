/*
 * Url node holding a flat list of alternatives. Any UnionNode passed in is replaced by its
 * children, so no UnionNode sits directly in the list, while other node kinds are kept as they
 * are.
 */
package app.tree;

import dy.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UnionNode extends Url implements ChildrenHolder {
   public final ArrayList children;

   public UnionNode(List nodes) {
      ArrayList flattened = new ArrayList();
      Iterator iterator = nodes.iterator();

      // Nested union nodes are flattened into this one
      while(iterator.hasNext()) {
         Url node = (Url)iterator.next();
         if (node instanceof UnionNode) {
            // One level of expansion is enough because the nested node is already flat: [A, U(B,
            // C)] becomes [A, B, C].
            p_2.v(flattened, ((UnionNode)node).getChildren());
         } else {
            flattened.add(node);
         }
      }

      this.children = flattened;
   }

   @Override
   public final List getChildren() {
      // Returns the field itself, not a copy.
      return this.children;
   }
}
