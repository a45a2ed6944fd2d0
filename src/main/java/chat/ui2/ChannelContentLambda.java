/*
 * Captures every argument of a content-rendering call so the Compose runtime can call it again
 * later as a two-argument function of composer and int. Invoking it forwards the stored handle,
 * user, modifier, padding, list state, callbacks, slot functions and two flag words to
 * ChannelComposables.renderContent, along with the composer it receives. The constructor only
 * stores references and nothing is computed until invoke runs, so each re-run uses the values
 * captured at creation.
 */
package chat.ui2;

import kotlin.Unit;

import io.getstream.chat.android.models.User;

public final class ChannelContentLambda implements kotlin.jvm.functions.Function2 {
    public final channels.ChannelHandle user0;
    public final User currentUser;
    public final androidx.compose.ui.Modifier composer;
    public final androidx.compose.foundation.layout.PaddingValues resources;
    public final androidx.compose.foundation.lazy.LazyListState layoutState;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onFirstAction;
    public final kotlin.jvm.functions.Function1 onSecondAction;
    public final kotlin.jvm.functions.Function1 onThirdAction;
    public final app.compose.lambda.ScreenContent styleKey;
    public final kotlin.jvm.functions.Function2 parentContent;
    public final kotlin.jvm.functions.Function3 firstState;
    public final kotlin.jvm.functions.Function3 secondState;
    public final kotlin.jvm.functions.Function3 thirdState;
    public final kotlin.jvm.functions.Function4 firstLauncher;
    public final kotlin.jvm.functions.Function4 secondLauncher;
    public final kotlin.jvm.functions.Function3 fourthState;
    /**
     * Change bits captured from the originating call; invoke sets bit 0 and passes the result
     * through updateChangedFlags before forwarding it.
     */
    public final int changedFlags;
    /**
     * Second flag word; it goes through updateChangedFlags without extra bits and is forwarded as
     * the last argument of renderContent.
     */
    public final int defaultFlags;

    public ChannelContentLambda(
            channels.ChannelHandle user0,
            User currentUser,
            androidx.compose.ui.Modifier composer,
            androidx.compose.foundation.layout.PaddingValues resources,
            androidx.compose.foundation.lazy.LazyListState layoutState,
            kotlin.jvm.functions.Function0 onDismiss,
            kotlin.jvm.functions.Function1 onFirstAction,
            kotlin.jvm.functions.Function1 onSecondAction,
            kotlin.jvm.functions.Function1 onThirdAction,
            app.compose.lambda.ScreenContent styleKey,
            kotlin.jvm.functions.Function2 parentContent,
            kotlin.jvm.functions.Function3 firstState,
            kotlin.jvm.functions.Function3 secondState,
            kotlin.jvm.functions.Function3 thirdState,
            kotlin.jvm.functions.Function4 firstLauncher,
            kotlin.jvm.functions.Function4 secondLauncher,
            kotlin.jvm.functions.Function3 fourthState,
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
        // The first argument must be a Composer and the second a Number; any other type fails here
        // with ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        Object obj1 = (Object) p2;
        ((Number) obj1).intValue();
        // Bit 0 is forced on before conversion, so for example captured flags of 4 enter
        // updateChangedFlags as 5.
        int i = changedFlags | 1;
        int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i);
        int i3 = defaultFlags;
        int i4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
        // styleKey is cast to Function2 at this point, so the stored ScreenContent must implement
        // that interface or this call throws ClassCastException.
        ChannelComposables.renderContent(this.user0, this.currentUser, this.composer, this.resources,
                this.layoutState, this.onDismiss, this.onFirstAction, this.onSecondAction, this.onThirdAction,
                (kotlin.jvm.functions.Function2) this.styleKey, this.parentContent, this.firstState, this.secondState, this.thirdState, this.firstLauncher, this.secondLauncher, this.fourthState,
                composer, i2, i4);
        return Unit.INSTANCE;
    }
}
