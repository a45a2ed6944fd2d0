/*
 * Checked exception holding the oversized frame length; getMessage builds its text from frameSize,
 * so 70000 gives Frame is too big: 70000.
 */
package websocket;

import errors.CopyableError;

public final class FrameTooBigException extends Exception implements CopyableError {
    @Override
    public final Throwable wrap() {
        // The copy keeps frameSize and links this as its cause; initCause succeeds because the new
        // exception was built without one.
        FrameTooBigException copy = new FrameTooBigException(this.frameSize);
        copy.initCause(this);
        return copy;
    }

    @Override
    public final String getMessage() {
        return "Frame is too big: " + this.frameSize;
    }

    public final long frameSize;

    public FrameTooBigException(long frameSize) {
        this.frameSize = frameSize;
    }
}
