/*
 * Supplies the chip's outline from its v0 controller. With no controller, the outline gets alpha
 * 0, so it reports no opaque shape.
 */
package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        SplashController splashController = this.chip.v0;
        if (splashController != null) {
            splashController.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
