/*
 * Exposes a chip to accessibility services as up to two virtual views: id 0 always, and id 1 for
 * its close icon. The base class asks for the visible ids, fills a node for each id and reports
 * press changes. Only id 1 gets a label, bounds from Chip.a, a click action and the Button class
 * name.
 */
package app.chip;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import be.facq.pro.R;

import com.google.android.material.chip.Chip;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;
import explore.ExploreHelperBase;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends ExploreHelperBase {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostChip) {
        super(hostChip);
        this.chip = chip;
    }

    @Override // explore.ExploreHelperBase
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // Id 0 is always listed. Id 1 joins only when chip.c() holds, v0 reports a close icon and
        // y0 is set.
        arrayList.add(0);
        Rect rect = Chip.N0;
        Chip chip = this.chip;
        if (chip.c()) {
            SplashController splashController = chip.v0;
            if (splashController != null && splashController.hasCloseIcon && chip.y0 != null) {
                arrayList.add(1);
            }
        }
    }

    @Override // explore.ExploreHelperBase
    public final void populateNodeForVirtualView(int i, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        CharSequence label = "";
        // Any id except 1, including 0, gets an empty description and the shared Chip.N0 bounds.
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.N0);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            int resId = R.string.mtrl_chip_close_icon_content_description;
            Object[] formatArgs = new Object[1];
            if (!TextUtils.isEmpty(text)) {
                label = text;
            }
            formatArgs[0] = label;
            accessibilityNodeInfo.setContentDescription(context.getString(resId, formatArgs).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        nodeInfo.addAction(NodeAction.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
        nodeInfo.setClassName(Button.class.getName());
    }

    @Override // explore.ExploreHelperBase
    public final void setVirtualViewState(int i, boolean pressed) {
        Chip chip = this.chip;
        // Only id 1 changes the pressed flag, but the drawable state below is recomputed for every
        // id.
        if (i == 1) {
            chip.D0 = pressed;
        }
        SplashController splashController = chip.v0;
        int[] states = chip.D0 ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled} : SplashController.DEFAULT_STATE;
        // The chip's drawable state is refreshed only when a close icon exists and
        // setCloseIconState reports a change.
        if (splashController.closeIcon != null && splashController.setCloseIconState(states)) {
            chip.refreshDrawableState();
        }
    }
}
