/*
 * Interface for tree nodes that expose their direct child nodes as a List.
 */
package app.tree;

import java.util.List;

public interface ChildrenHolder {
   List getChildren();
}
