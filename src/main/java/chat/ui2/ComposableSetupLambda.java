/*
 * Holds the arguments of a setup-rendering call and replays them through
 * ChannelComposables.renderSetup whenever the runtime invokes it with a composer and an int.
 * Unlike the content variant it carries a filter state and a channel view model, and only one flag
 * word. All fields are fixed at construction, so every invocation renders from the same captured
 * values.
 */
package chat.ui2;

import core.Unit;

public final class ComposableSetupLambda implements functions.Function2 {
    public final ui.Modifier2 composer;
    public final layout.ContentPadding resources;
    public final filters.FilterState context;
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
    /**
     * Change bits from the originating call; on each invoke, bit 0 is set and the result is
     * converted by updateChangedFlags.
     */
    public final int changedFlags;

    public ComposableSetupLambda(
            ui.Modifier2 composer,
            layout.ContentPadding resources,
            filters.FilterState context,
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
            int changedFlags
    ) {
        this.composer = composer;
        this.resources = resources;
        this.context = context;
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
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a runtime.Composer, and p2 must be a Number whose value is discarded right
        // after the cast.
        runtime.Composer composer = (runtime.Composer) p1;
        Object obj1 = (Object) p2;
        ((Number) obj1).intValue();
        // For example, captured flags of 6 become 7 here, so the value entering updateChangedFlags
        // always has bit 0 set.
        int i = changedFlags | 1;
        int i2 = runtime.Composables.updateChangedFlags(i);
        // The composer passed to invoke comes after all the captured values, followed by the
        // converted flags.
        ChannelComposables.renderSetup(this.composer, this.resources, this.context,
                this.layoutState, this.onDismiss, this.onFirstAction, this.onSecondAction,
                this.onThirdAction, this.styleKey, this.parentContent, this.firstState, this.secondState,
                this.thirdState, this.firstLauncher, this.secondLauncher, this.fourthState,
                composer, i2);
        return Unit.INSTANCE;
    }
}
