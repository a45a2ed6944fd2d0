/*
 * Pipeline whose phase list is picked by a kind number at construction. Kind 1 gets the five
 * receive-side phases, and any other value gets the three before/state/after phases.
 */
package app.http;

import phase.Phase;

import pipeline.Pipeline;

public final class PipelinePhases extends Pipeline {
    public static final Phase BEFORE = new Phase("Before", 2);
    public static final Phase STATE = new Phase("State", 2);
    public static final Phase AFTER = new Phase("After", 2);
    public static final Phase RECEIVE = new Phase("Receive", 2);
    public static final Phase PARSE = new Phase("Parse", 2);
    public static final Phase TRANSFORM = new Phase("Transform", 2);
    /**
     * The receive-side phases reuse the names State and After, but they are separate Phase
     * instances from STATE and AFTER.
     */
    public static final Phase RECEIVE_STATE = new Phase("State", 2);
    public static final Phase RECEIVE_AFTER = new Phase("After", 2);
    public final int kind;
    public final boolean enabled;

    public PipelinePhases(int kind) {
        // kind 1 runs the receive phases, every other kind the before/state/after phases
        super(kind == 1
                ? new Phase[]{RECEIVE, PARSE, TRANSFORM, RECEIVE_STATE, RECEIVE_AFTER}
                : new Phase[]{BEFORE, STATE, AFTER});
        this.kind = kind;
        // enabled is final and set true here, so isEnabled returns true for every kind.
        this.enabled = true;
    }

    @Override
    public final boolean isEnabled() {
        switch (kind) {
            case 0:
                return enabled;
            default:
                return enabled;
        }
    }
}
