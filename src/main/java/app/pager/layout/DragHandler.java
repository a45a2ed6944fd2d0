/*
 * Function1 used by PagerState for one of two tasks, chosen by switchId. Case 0 consumes a pixel
 * scroll delta: it carries sub-pixel remainders and clamps the target to the pager's scroll range.
 * It then shifts the current layout in place if possible, otherwise it adds a fractional page
 * change and invalidates for a remeasure, and it returns the amount consumed. Any other switchId
 * runs an OwnerCallback on the pager's observerTarget with snapshot read observation suspended.
 */
package app.pager.layout;

import app.chat4.ClampKt;
import app.chat4.PagerPosition;

import app.ui2.OwnerCallback;

import app.util.ScrollSpec;

import app.lang.Unit;

import app.math.Rounding;

import app.snapshot.SnapshotHandle;
import app.snapshot.SnapshotScopes;

import app.node.PagerInvalidator;

import app.runtime.MutableFloatState;

import app.functions.Function1;

public final class DragHandler implements Function1 {
    public final int switchId;
    public final PagerState owner;

    public DragHandler(PagerState pagerState, int i) {
        this.switchId = i;
        this.owner = pagerState;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        boolean z;
        Unit unit = Unit.INSTANCE;
        switch (this.switchId) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                PagerState pagerState = this.owner;
                long a = PagerPosition.anchorOf(pagerState);
                float f = pagerState.scrollAccumulator + floatValue;
                long rounded = Rounding.roundToLong(f);
                // The part lost in rounding stays in scrollAccumulator and is added to the next
                // delta, so sub-pixel movement accumulates instead of being dropped.
                pagerState.scrollAccumulator = f - rounded;
                // A near-zero delta is reported as fully consumed without moving anything, after
                // the accumulator has already been updated.
                if (Math.abs(floatValue) < 0.0001f) {
                    return Float.valueOf(floatValue);
                }
                long target = a + rounded;
                long j = pagerState.maxScrollPosition;
                long j2 = pagerState.minScrollPosition;
                // The target is clamped to minScrollPosition..maxScrollPosition, and z records
                // whether the clamp cut the move short. For example, anchor 100, rounded 30 and
                // max 120 clamp to 120, giving j3 = 20.
                long clamp = ClampKt.clamp(target, j2, j);
                if (target != clamp) {
                    z = true;
                } else {
                    z = false;
                }
                long j3 = clamp - a;
                long abs = Math.abs(j3);
                float f2 = 0.0f;
                float f3 = j3;
                pagerState.previousScrollDelta = f3;
                // The direction flags change only when the position actually moved.
                if (abs != 0) {
                    pagerState.scrolledForward.setValue(f3 > 0.0f);
                    pagerState.scrolledBackward.setValue(pagerState.previousScrollDelta < 0.0f);
                }
                // Layouts shift by -j3 because content moves opposite to the scroll. If a pending
                // layout exists and cannot absorb the same shift, the current result is discarded
                // as well, so both take the remeasure path together.
                LazyPageLayout copyWithScroll = ((LazyPageLayout) pagerState.layoutResultState.getValue()).copyWithScroll((int) (-j3));
                if (copyWithScroll != null) {
                    LazyPageLayout lazyPageLayout = pagerState.pendingLayoutResult;
                    if (lazyPageLayout != null) {
                        LazyPageLayout copyWithScroll2 = lazyPageLayout.copyWithScroll((int) (-j3));
                        if (copyWithScroll2 != null) {
                            pagerState.pendingLayoutResult = copyWithScroll2;
                        } else {
                            copyWithScroll = null;
                        }
                    }
                }
                if (copyWithScroll != null) {
                    // Fast path: the shifted layout is applied directly, and remeasureTrigger is
                    // written to signal the change.
                    pagerState.applyLayoutResult(copyWithScroll, pagerState.isLookahead, true);
                    pagerState.remeasureTrigger.setValue(unit);
                } else {
                    // Slow path: pixels are converted to pages and then a full remeasure is
                    // invalidated. For example, j3 = 50 with pageSizeWithSpacing 200 adds 0.25 to
                    // scrollValue; a zero page size adds nothing.
                    ScrollSpec scrollSpec = pagerState.scrollSpec;
                    PagerState pagerState2 = (PagerState) scrollSpec.pager;
                    MutableFloatState mutableFloatState = (MutableFloatState) scrollSpec.scrollValue;
                    if (pagerState2.pageSizeWithSpacing() != 0) {
                        f2 = (float) ((int) j3) / pagerState2.pageSizeWithSpacing();
                    }
                    mutableFloatState.setFloatValue(mutableFloatState.getFloatValue() + f2);
                    PagerInvalidator pagerInvalidator = (PagerInvalidator) pagerState.invalidatorState.getValue();
                    if (pagerInvalidator != null) {
                        pagerInvalidator.invalidate();
                    }
                }
                // An unclamped move reports the original float delta, so rounding remainders count
                // as consumed. A clamped move reports only the distance actually travelled, 20 in
                // the example above.
                if (!z) {
                    return Float.valueOf(floatValue);
                }
                return Float.valueOf(j3);
            default:
                OwnerCallback ownerCallback = (OwnerCallback) obj;
                PagerState pagerState3 = this.owner;
                // The current read observer is saved before entering an unobserved snapshot and
                // restored in finally. This keeps the callback's state reads unrecorded even if
                // the callback throws.
                SnapshotHandle e = SnapshotScopes.current();
                Function1 readObserver = null;
                if (e != null) {
                    readObserver = e.getReadObserver();
                }
                SnapshotHandle readonlySnapshot = SnapshotScopes.enterUnobserved(e);
                try {
                    ownerCallback.accept(pagerState3.observerTarget);
                    return unit;
                } finally {
                    SnapshotScopes.restoreUnobserved(e, readonlySnapshot, readObserver);
                }
        }
    }
}
