/*
 * Answers several scroll and layout queries about one ChannelViewModel through a single
 * no-argument function, with the mode choosing the query. Mode 0 requests a scroll to the current
 * index and offset, and modes 1 to 3 return the visible items, the current index and whether
 * forward scrolling has run out. Mode 4 derives a float from the viewport size, and any other mode
 * returns the orientation.
 */
package chat.ui2;

import core.Unit;

import scrolling.ChannelViewModel;
import scrolling.ChannelViewState;

public final class StateValueProvider implements functions.ActionCallback {
    public final int mode;
    public final ChannelViewModel viewModel;

    public StateValueProvider(ChannelViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
            {
                ChannelViewModel channelViewModel = viewModel;
                channelViewModel.requestScrollToItem(channelViewModel.scrollPosition.index.getIntValue(),
                        channelViewModel.scrollPosition.scrollOffset.getIntValue());
                return Unit.INSTANCE;
            }
            case 1:
                return viewModel.getLayoutInfo().visibleItems;
            case 2:
                return viewModel.scrollPosition.index.getIntValue();
            case 3:
                return !viewModel.canScrollForward();
            case 4:
                ChannelViewModel channelViewModel2 = viewModel;
                ChannelViewState channelViewState = channelViewModel2.getLayoutInfo();
                long j = channelViewState.orientation.ordinal();
                long l = 0;
                // The viewport size is packed: upper 32 bits and lower 32 bits hold the two dimensions
                switch ((int) j) {
                    case 0:
                        // For ordinal 0 the lower 32 bits are used; for example, a low half of 800
                        // gives 800 * 0.05 = 40.0.
                        long packedSize = channelViewState.getViewportSize();
                        l = packedSize & 0xffffffffL;
                        break;
                    case 1:
                        long packedSize2 = channelViewState.getViewportSize();
                        // The shift keeps the upper half, so an upper value of 1200 yields 1200 *
                        // 0.05 = 60.0.
                        l = packedSize2 >> 32;
                        break;
                    default:
                        // Any orientation ordinal other than 0 or 1 ends in this exception instead
                        // of returning a value.
                        throw new app.time.HttpApiException(0);
                }
                int c = (int) l;
                float f = (float) c * 0.05f;
                return Float.valueOf(f);
            default:
                return viewModel.getLayoutInfo().orientation;
        }
    }
}
