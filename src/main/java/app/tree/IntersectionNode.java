/*
 * Url node holding a flat list of child nodes. Any IntersectionNode passed in is replaced by its
 * children, so no IntersectionNode ever sits directly in the list. Other node kinds, UnionNode
 * included, are kept as they are.
 */
package app.tree;

import dy.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IntersectionNode extends Url implements ChildrenHolder {
   public final ArrayList children;

   public IntersectionNode(List nodes) {
      ArrayList flattened = new ArrayList();
      Iterator iterator = nodes.iterator();

      // Nested intersection nodes are flattened into this one
      while(iterator.hasNext()) {
         Url node = (Url)iterator.next();
         if (node instanceof IntersectionNode) {
            // The nested node was flattened when it was built, so one level of expansion is
            // enough: [A, I(B, C), D] becomes [A, B, C, D].
            p_2.v(flattened, ((IntersectionNode)node).getChildren());
         } else {
            flattened.add(node);
         }
      }

      this.children = flattened;
   }

   @Override
   public final List getChildren() {
      // Returns the field itself, so a caller that changes the list changes this node.
      return this.children;
   }
}
