/*
 * Builds a table from VotingVisibility ordinals to case numbers, PUBLIC to 1 and ANONYMOUS to 2,
 * so a switch can branch on a plain int.
 */
package app.chat5;

import io.getstream.chat.android.models.VotingVisibility;

public abstract class VotingVisibilityMapping {
    // Maps each VotingVisibility ordinal to its switch case number
    public static final int[] $SwitchMap$io$getstream$chat$android$models$VotingVisibility;

    static {
        int[] cases = new int[VotingVisibility.values().length];
        // A constant absent at run time throws NoSuchFieldError; catching it leaves that slot 0.
        try {
            cases[VotingVisibility.PUBLIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[VotingVisibility.ANONYMOUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$getstream$chat$android$models$VotingVisibility = cases;
    }
}
