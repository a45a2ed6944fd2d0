/*
 * Callback whose l hook runs the action stored in its field. action must be assigned before l
 * fires, or the call throws.
 */
package activity;

import app.chat4.nb_2;

import ry.Function0;

public final class ActivityResultCallback extends d.b_2 {

    public Function0 action;

    public ActivityResultCallback(nb_2 callbackOwner) {
        super(callbackOwner);
    }

    @Override
    public final void l() {
        action.invoke();
    }

}
