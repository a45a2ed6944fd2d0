/*
 * Immutable measured state of a pager: its page items, header and footer lists, sizes and scroll
 * bookkeeping. Every MeasureResult method delegates to the wrapped measureResult. copyWithScroll
 * lets a small scroll be applied without remeasuring: it shifts item offsets and returns a new
 * instance with the updated scroll values. It returns null when the scroll cannot be absorbed, and
 * the caller then falls back to a remeasure. The short constructor builds an item-less horizontal
 * placeholder.
 */
package app.pager.layout;

import app.anim.Orientation;

import app.layout.MeasureResult;

import app.placement.PlacementAnimation;

import app.foundation.LayoutResult;

import java.util.List;
import java.util.Map;

import app.coroutines.ComposeScope;

import app.functions.Function1;

import app.collections.CollectionsKt;
import app.collections.EmptyList;

public final class LazyPageLayout implements MeasureResult {
    public final List items;
    public final int beforeContentCount;
    public final int afterContentCount;
    public final int spacing;
    public final Orientation orientation;
    public final int firstVisibleIndex;
    public final int viewportSize;
    public final int contentPadding;
    public final SplashController firstItem;
    public final SplashController lastItem;
    public final float scrollOffset;
    public final int remainingScroll;
    public final boolean canScrollForward;
    public final LayoutResult layoutResult;
    public final MeasureResult measureResult;
    public final boolean reverseLayout;
    public final List headers;
    public final List footers;
    public final ComposeScope overscrollState;
    public final PlacementAnimation placementAnimation;
    public final long animationTime;

    public LazyPageLayout(int beforeContentCount, int afterContentCount, int spacing, int firstVisibleIndex, int viewportSize, int contentPadding, LayoutResult layoutResult, MeasureResult measureResult, ComposeScope overscrollState, PlacementAnimation placementAnimation, long animationTime) {
        // Placeholder with no items, headers or footers, null first and last items, and zero
        // offsets. Because its item list is empty, copyWithScroll on it always returns null.
        this(EmptyList.INSTANCE, beforeContentCount, afterContentCount, spacing, Orientation.Horizontal, firstVisibleIndex, viewportSize, contentPadding, null, null, 0.0F, 0, false, layoutResult, measureResult, false, EmptyList.INSTANCE, EmptyList.INSTANCE, overscrollState, placementAnimation, animationTime);
    }

    @Override // app.layout.MeasureResult
    public Map getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    @Override // app.layout.MeasureResult
    public int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override // app.layout.MeasureResult
    public void placeChildren() {
        this.measureResult.placeChildren();
    }

    @Override // app.layout.MeasureResult
    public int getWidth() {
        return this.measureResult.getWidth();
    }

    @Override // app.layout.MeasureResult
    public Function1 getRulers() {
        return this.measureResult.getRulers();
    }

    /**
     * Returns null in any of these cases: a reverse layout, an empty item list, a null firstItem
     * or lastItem, a new remainingScroll outside 0 to i3, a scrollOffset that would reach plus or
     * minus 0.5, or a delta that would push the edge items past their margins.
     */
    public final LazyPageLayout copyWithScroll(int i) {
        int startIndex;
        float f;
        int i2;
        int i3 = this.beforeContentCount + this.afterContentCount;
        if (!this.reverseLayout) {
            List list = this.items;
            // i2 is the new remainingScroll. For example, remainingScroll 10, i3 40 and i = 15
            // give -5, which is out of range, so the method returns null.
            if (!list.isEmpty() && this.firstItem != null && (i2 = this.remainingScroll - i) >= 0 && i2 < i3) {
                if (i3 != 0) {
                    // The delta becomes a fraction of i3. For example, i = 10 with i3 = 40 gives
                    // 0.25, so a scrollOffset of 0.1 becomes -0.15, which stays inside the open
                    // range -0.5 to 0.5.
                    f = (float) i / i3;
                } else {
                    f = 0.0f;
                }
                float f2 = this.scrollOffset - f;
                if (this.lastItem != null && !(f2 >= 0.5f) && !(f2 <= -0.5f)) {
                    SplashController splashController = (SplashController) CollectionsKt.first(list);
                    SplashController splashController2 = (SplashController) CollectionsKt.last(list);
                    int i4 = this.viewportSize;
                    int i5 = this.firstVisibleIndex;
                    // A negative delta needs the smaller margin to exceed -i, and a positive one
                    // needs it to exceed i. Equality returns null in both directions.
                    if (i < 0) {
                        if (Math.min(splashController.offset + i3 - i5, splashController2.offset + i3 - i4) > (-i)) {
                            startIndex = 0;
                        } else {
                            return null;
                        }
                    } else if (Math.min(i5 - splashController.offset, i4 - splashController2.offset) <= i) {
                        return null;
                    } else {
                        startIndex = 0;
                    }
                    // applyScrollDelta is called on the existing item, header and footer objects,
                    // and the new instance reuses the same lists rather than copies. The receiver
                    // therefore sees the shift as well.
                    int size = list.size();
                    for (int i6 = startIndex; i6 < size; i6++) {
                        ((SplashController) list.get(i6)).applyScrollDelta(i);
                    }
                    List list2 = this.headers;
                    int size2 = list2.size();
                    for (int i7 = startIndex; i7 < size2; i7++) {
                        ((SplashController) list2.get(i7)).applyScrollDelta(i);
                    }
                    List list3 = this.footers;
                    int size3 = list3.size();
                    for (int i8 = startIndex; i8 < size3; i8++) {
                        ((SplashController) list3.get(i8)).applyScrollDelta(i);
                    }
                    // canScrollForward stays true if it already was; otherwise it becomes true
                    // only for a positive delta.
                    boolean z = true;
                    if (!this.canScrollForward) {
                        if (i > 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                    }
                    return new LazyPageLayout(this.items, this.beforeContentCount, this.afterContentCount, this.spacing, this.orientation, this.firstVisibleIndex, this.viewportSize, this.contentPadding, this.firstItem, this.lastItem, f2, i2, z, this.layoutResult, this.measureResult, this.reverseLayout, this.headers, this.footers, this.overscrollState, this.placementAnimation, this.animationTime);
                }
                return null;
            }
            return null;
        }
        return null;
    }

    public final long getPackedSize() {
        MeasureResult measureResult = this.measureResult;
        // width in the upper 32 bits, height in the lower 32 bits
        return (long) measureResult.getWidth() << 32 | measureResult.getHeight() & 0xffffffffL;
    }

    /**
     * Primary constructor; it stores the lists exactly as passed, without copying them.
     */
    public LazyPageLayout(List list, int i, int i2, int i3, Orientation orientation, int i4, int i5, int i6, SplashController splashController, SplashController splashController2, float f, int i7, boolean z, LayoutResult layoutResult, MeasureResult measureResult, boolean z2, List list2, List list3, ComposeScope composeScope, PlacementAnimation placementAnimation, long j) {
        this.items = list;
        this.beforeContentCount = i;
        this.afterContentCount = i2;
        this.spacing = i3;
        this.orientation = orientation;
        this.firstVisibleIndex = i4;
        this.viewportSize = i5;
        this.contentPadding = i6;
        this.firstItem = splashController;
        this.lastItem = splashController2;
        this.scrollOffset = f;
        this.remainingScroll = i7;
        this.canScrollForward = z;
        this.layoutResult = layoutResult;
        this.measureResult = measureResult;
        this.reverseLayout = z2;
        this.headers = list2;
        this.footers = list3;
        this.overscrollState = composeScope;
        this.placementAnimation = placementAnimation;
        this.animationTime = j;
    }
}
