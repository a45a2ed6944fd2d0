/*
 * Builds an array once, at class load, indexed by SyncStatus ordinal, that gives each listed
 * status a case number from 1 to 5.
 */
package options;

import io.getstream.chat.android.models.SyncStatus;

// Switch table from SyncStatus ordinals to case numbers.
public abstract class SyncStatusMapping{
    public static final int[] $SwitchMap$io$getstream$chat$android$models$SyncStatus;

    static {
        int[] mapping = new int[SyncStatus.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is caught, so its slot
        // stays 0, as does the slot of any unlisted ordinal.
        try {
            mapping[SyncStatus.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncStatus.SYNC_NEEDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncStatus.AWAITING_ATTACHMENTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncStatus.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncStatus.FAILED_PERMANENTLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$getstream$chat$android$models$SyncStatus = mapping;
    }
}
