/*
 * Single-method contract that compares two ItemSpec values, such as those ModelQuery returns.
 */
package app.types2;

import model.ItemSpec;

public interface Equivalence {
    boolean visitSignators(ItemSpec first, ItemSpec second);
}
