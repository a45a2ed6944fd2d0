/*
 * Saves the suspended state of AppSettings2.loadSettings: invokeSuspend stores the resumed value
 * in result, sets label's sign bit to mark a resume, and re-enters loadSettings with itself.
 */
package app.settings3;

import continuations.BaseContinuation;

public final class SubscriptionContinuation extends BaseContinuation {

    public final AppSettings2 this0;

    public int label;

    public Object result;

    public SubscriptionContinuation(final AppSettings2 appSettingsUtils2, final BaseContinuation $completion) {
        super($completion);
        this.this0 = appSettingsUtils2;
    }

    @Override
    public final Object invokeSuspend(Object params) {
        this.result = params;
        this.label |= Integer.MIN_VALUE;
        return this.this0.loadSettings(this);
    }
}
