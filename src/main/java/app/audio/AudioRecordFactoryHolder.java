/*
 * Subclasses AttachmentRenderer and adds a finalizer whose behaviour is fixed by the caseId passed
 * at construction. With caseId 0 the finalizer writes an INFO teardown line tagged
 * AudioRecordAttachmentFactoryImpl, but only when the log validator accepts that priority and tag.
 * Any other caseId runs the superclass finalizer.
 */
package app.audio;

import app.compose.lambda.ScreenContent;
import functions.Function1;
import logging.LogHub;
import logging.LogPriority;
import logging.LogValidator;
import renderers.AttachmentKind;
import renderers.AttachmentRenderer;

public final class AudioRecordFactoryHolder extends AttachmentRenderer
{
    /**
     * Chooses the finalize branch: only 0 is handled specially, and every other value takes the
     * default branch.
     */
    public final int caseId;

    public AudioRecordFactoryHolder(Function1 block, ScreenContent stream, ScreenContent target, AttachmentKind operation, int maxMessageLength, int caseId) {
        super(block, stream, target, operation, maxMessageLength);
        this.caseId = caseId;
    }
    @Override
    public void finalize() throws Throwable {
        switch (caseId) {
            case 0:
                // Only logs the teardown; the superclass finalizer is not called for this case.
                boolean installed = LogHub.installed;
                LogValidator validator = LogHub.validator;
                LogPriority priority = LogPriority.INFO;
                if (validator.isLoggable(priority, "AudioRecordAttachmentFactoryImpl")) {
                    LogHub.logger.log(priority, "AudioRecordAttachmentFactoryImpl", "<destroy> no args", null);
                }
                return;
            default:
                super.finalize();
                return;
        }
    }
}
