package chat.ui2;

import core.Unit;

import io.getstream.chat.android.models.User;

/**
 * Re-runs ChannelComposables.renderContent with the captured arguments, the composer passed in,
 * and two flag words. The second argument is read as a Number, but its value is unused.
 */
public final class ChannelContentLambda implements functions.Function2 {
    public final channels.ChannelHandle user0;
    public final User currentUser;
    public final ui.Modifier2 composer;
    public final layout.ContentPadding resources;
    public final scrolling.ChannelViewModel layoutState;
    public final functions.ActionCallback onDismiss;
    public final functions.Function1 onFirstAction;
    public final functions.Function1 onSecondAction;
    public final functions.Function1 onThirdAction;
    public final app.compose.lambda.ScreenContent styleKey;
    public final functions.Function2 parentContent;
    public final functions.Callback3 firstState;
    public final functions.Callback3 secondState;
    public final functions.Callback3 thirdState;
    public final functions.ComposableDestination firstLauncher;
    public final functions.ComposableDestination secondLauncher;
    public final functions.Callback3 fourthState;
    public final int changedFlags;
    public final int defaultFlags;

    public ChannelContentLambda(
            channels.ChannelHandle user0,
            User currentUser,
            ui.Modifier2 composer,
            layout.ContentPadding resources,
            scrolling.ChannelViewModel layoutState,
            functions.ActionCallback onDismiss,
            functions.Function1 onFirstAction,
            functions.Function1 onSecondAction,
            functions.Function1 onThirdAction,
            app.compose.lambda.ScreenContent styleKey,
            functions.Function2 parentContent,
            functions.Callback3 firstState,
            functions.Callback3 secondState,
            functions.Callback3 thirdState,
            functions.ComposableDestination firstLauncher,
            functions.ComposableDestination secondLauncher,
            functions.Callback3 fourthState,
            int changedFlags,
            int defaultFlags
    ) {
        this.user0 = user0;
        this.currentUser = currentUser;
        this.composer = composer;
        this.resources = resources;
        this.layoutState = layoutState;
        this.onDismiss = onDismiss;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.styleKey = styleKey;
        this.parentContent = parentContent;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.firstLauncher = firstLauncher;
        this.secondLauncher = secondLauncher;
        this.fourthState = fourthState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a runtime.Composer and p2 a Number, or the casts throw ClassCastException.
        runtime.Composer composer = (runtime.Composer) p1;
        Object obj1 = (Object) p2;
        ((Number) obj1).intValue();
        // Only changedFlags gets bit 0 set, so 0 becomes 1. defaultFlags goes through
        // updateChangedFlags as stored.
        int i = changedFlags | 1;
        int i2 = runtime.Composables.updateChangedFlags(i);
        int i3 = defaultFlags;
        int i4 = runtime.Composables.updateChangedFlags(i3);
        // The arguments follow renderContent's parameter order. The composer field is a
        // ui.Modifier2, while the runtime.Composer is the local read from p1.
        ChannelComposables.renderContent(this.user0, this.currentUser, this.composer, this.resources,
                this.layoutState, this.onDismiss, this.onFirstAction, this.onSecondAction, this.onThirdAction,
                this.styleKey, this.parentContent, this.firstState, this.secondState, this.thirdState, this.firstLauncher, this.secondLauncher, this.fourthState,
                composer, i2, i4);
        return Unit.INSTANCE;
    }
}
