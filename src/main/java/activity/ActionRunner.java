/*
 * Switches off the callback held in owner, with kind choosing how. For kind 0, owner must be an
 * ActivityResultCallback, and false is passed to f on both its b and c fields.
 */
package activity;

import app.back.d0_2;

public final class ActionRunner {
    public final int kind;
    public final d.b_2 owner;

    public ActionRunner(h7.f_2 lifecycleOwner, d.b_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                ActivityResultCallback activityResultCallback = (ActivityResultCallback) owner;
                ((d0_2) activityResultCallback.b).f(false);
                ((d.a_2) activityResultCallback.c).f(false);
                return;
            }
            // Any kind other than 0 expects a BackCallbackHandler. setEnabled(false) also sets
            // both flags, but it may first tear down an unfinished back-handling job.
            default:
                ((BackCallbackHandler) owner).setEnabled(false);
                return;
        }
    }
}
