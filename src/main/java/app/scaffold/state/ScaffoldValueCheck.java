/*
 * Zero-argument callback over a ScaffoldState's entries, with switchId choosing the action. A
 * switchId of 0 pops back to the index of the last entry. Any other value reports whether the last
 * entry has a non-empty label, returning false for an empty entry list or a null or empty label.
 */
package app.scaffold.state;

import app.collections.CollectionsKt;
import app.collections.Collections2;

import app.ui.BundleArgsKt;

import app.functions.ActionCallback;

public final class ScaffoldValueCheck implements ActionCallback {
    public final int switchId;
    public final ScaffoldState owner;

    public ScaffoldValueCheck(ScaffoldState scaffoldState, int i) {
        this.switchId = i;
        this.owner = scaffoldState;
    }

    @Override // app.functions.ActionCallback
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                return this.owner.popTo(Collections2.lastIndex(this.owner.entries));
            default:
                BundleArgsKt bundleArgsKt = (BundleArgsKt) CollectionsKt.lastOrNull(this.owner.entries);
                String str = null;
                if (bundleArgsKt != null) {
                    // The label is cast to String, so a non-string label throws
                    // ClassCastException.
                    str = (String) bundleArgsKt.label;
                }
                if (str == null || str.length() == 0) {
                    return false;
                }
                return true;
        }
    }
}
