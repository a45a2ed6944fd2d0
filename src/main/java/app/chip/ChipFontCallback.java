/*
 * Reacts to a font lookup finishing or failing, in two modes chosen by kind. Kind 0 targets a Chip
 * and re-lays out its text. Other kinds target a FontHolder and make the receiver it references
 * refresh and redraw.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.chat4.ChipTypefaceBase;

import font.FontHolder;
import font.FontReceiver;

public final class ChipFontCallback extends ChipTypefaceBase {
    public final int kind;
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void onIndexIgnored(int i) {
    }

    @Override // app.chat4.ChipTypefaceBase
    public final void onFontRetrievalFailed(int i) {
        // Kind 0 ignores failure and leaves the chip's current text as it is.
        switch (this.kind) {
            case 0:
                return;
            default: {
                FontHolder fontHolder = (FontHolder) this.target;
                // Failure and non-synchronous success take the same path: flag the holder pending,
                // then refresh and invalidate its receiver if ref still returns one.
                fontHolder.pending = true;
                FontReceiver fontReceiver = (FontReceiver) fontHolder.ref.get();
                if (fontReceiver != null) {
                    // The receiver must be a SplashController, or this cast throws
                    // ClassCastException.
                    SplashController splashController = (SplashController) fontReceiver;
                    splashController.refresh();
                    splashController.invalidateSelf();
                    return;
                }
                return;
            }
        }
    }

    @Override // app.chat4.ChipTypefaceBase
    public final void onFontRetrieved(Typeface typeface, boolean isSynchronous) {
        switch (this.kind) {
            case 0: {
                Chip chip = (Chip) this.target;
                SplashController splashController = chip.v0;
                // Re-setting the state text or the current text, followed by requestLayout and
                // invalidate, makes the chip measure and draw that text again.
                chip.setText(splashController.useStateText ? splashController.stateText : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            }
            default: {
                // A synchronous result skips everything below. Only non-synchronous results mark
                // the holder and notify its receiver.
                if (isSynchronous) {
                    return;
                }
                FontHolder fontHolder = (FontHolder) this.target;
                fontHolder.pending = true;
                FontReceiver fontReceiver = (FontReceiver) fontHolder.ref.get();
                if (fontReceiver != null) {
                    SplashController splashController = (SplashController) fontReceiver;
                    splashController.refresh();
                    splashController.invalidateSelf();
                    return;
                }
                return;
            }
        }
    }
}
