/*
 * Packages the arguments of one of thirteen composable calls into a single Function2, so the call
 * can be stored and run later with a Composer and an Integer. Each constructor fills the five
 * untyped slots and flags, and either fixes switchId itself or takes it from the caller. When
 * invoke runs, it casts the slots back to the types the selected call expects and forwards them
 * with adjusted flags. What each slot means depends on switchId, so a constructor and the case it
 * targets must agree on which slot holds which argument. The result is always Unit.INSTANCE.
 */
package app.chat.compose;

import layout.ColumnItem;
import layout.NavStack;
import layout.PreviewConfig;
import androidx.compose.animation.core.Transition;

import kotlin.Unit;
import core.ValueSource;

import chatui.MessageRows;
import chatui.CommandViews;
import chatui.AttachmentViews;

import app.chat.support.MessageItem;

import io.getstream.chat.android.models.Attachment;
import io.getstream.chat.android.models.Command;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import java.util.List;

import androidx.compose.foundation.layout.PaddingValues;

import material.LayoutShape;
import material.LayoutElevation;
import material.LayoutColors;
import material.SurfaceLayout;
import material.LayoutState;

import screens.CacheEntry;

import selection.SelectionController;
import selection.SelectionViews;

import destinations.NavDestination;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import pickers.PickerSection;
import pickerstate.PickerState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import graphics.GraphicSource;

import app.dispatch5.HomeScreenKt;

import options.MessageOptions;

import listdata.ListEntry;
import listviews.ListRows;

import selectiondata.SelectionData;

public final class ChatComposableInvoker implements Function2 {
    /**
     * Selects the branch in invoke. Ids 0 to 11 each have their own case, and every other value,
     * including 12 and negatives, runs the messageRow call.
     */
    public final int switchId;
    /**
     * The slots are typed as Object and each case casts them. A slot holding the wrong type fails
     * with ClassCastException only when invoke runs, not at construction.
     */
    public final Object primary;
    public final Object second;
    public final Object fourth;
    public final Object third;
    public final Object fifth;
    /**
     * Composer flags; every case except 1 passes updateChangedFlags(flags | 1), setting bit 0 before
     * adjusting.
     */
    public final int flags;

    /**
     * Fixes switchId to 4, so invoke takes the PickerSection render branch.
     */
    public ChatComposableInvoker(PickerSection primary, PickerState second, List fourth, Function1 third, Function0 fifth, int flags) {
        this.switchId = 4;
        this.primary = primary;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.flags = flags;
    }

    // Dispatches to the composable selected by switchId, passing the stored arguments.
    @Override
    public final Object invoke(Object p0, Object p1) {
        // In every branch p0 must be a Composer and p1 an Integer. p1 is unboxed but its value is
        // never used here, so a null p1 throws NullPointerException.
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Example: flags 6 becomes 7 before updateChangedFlags, so bit 0 is set on the
                // value handed to the adjuster.
                CommandViews.commandSuggestionItem((Command) this.primary, (Modifier) this.second, (Function1) this.third, (Function2) this.fourth, (Function2) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            // Here bit 0 is ORed onto the adjusted result instead, so flags 6 gives
            // updateChangedFlags(6) | 1. The stored ScreenContent is the receiver and gets the
            // remaining four slots in order.
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                ((app.compose.lambda.ScreenContent) this.primary).invoke(this.second, this.third, this.fourth, this.fifth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
                break;
            case 2:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                // The Modifier comes from second but is passed after the Function0 held in fifth.
                AttachmentViews.attachmentContent((Attachment) this.primary, (List) this.third, (Function2) this.fourth, (Function0) this.fifth, (Modifier) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 3:
                Composer composer4 = (Composer) p0;
                ((Integer) p1).intValue();
                // fifth is read as a NavStack and passed ahead of the Composer; third and fourth
                // go through with no cast.
                NavStack composer5 = (NavStack) this.fifth;
                ColumnItem.layoutItem((Transition) this.primary, (PreviewConfig) this.second, this.third, this.fourth, composer5, composer4, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            // render receives fourth, the List, before third, the Function1, which matches how the
            // PickerSection constructor stores them.
            case 4:
                Composer composer6 = (Composer) p0;
                ((Integer) p1).intValue();
                ((PickerSection) this.primary).render((PickerState) this.second, (List) this.fourth, (Function1) this.third, (Function0) this.fifth, composer6, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 5:
                Composer composer7 = (Composer) p0;
                ((Integer) p1).intValue();
                SurfaceLayout.surface((LayoutState) this.primary, (LayoutColors) this.second, (LayoutShape) this.third, (LayoutElevation) this.fourth, (app.compose.lambda.ScreenContent) this.fifth, composer7, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 6:
                Composer composer8 = (Composer) p0;
                ((Integer) p1).intValue();
                // Matches the Modifier-first constructor, which sets switchId 6, keeps the
                // Modifier in second and keeps the first Function0 in primary.
                CacheEntry.entryScreen((Modifier) this.second, (Function0) this.primary, (Function0) this.third, (Function3) this.fourth, (app.compose.lambda.ScreenContent) this.fifth, composer8, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 7:
                Composer composer9 = (Composer) p0;
                ((Integer) p1).intValue();
                // The two ScreenContent slots, fourth and fifth, are passed in that order before
                // the Modifier from second.
                SelectionViews.selectionContainer((SelectionController) this.primary, (SelectionData) this.third, (app.compose.lambda.ScreenContent) this.fourth, (app.compose.lambda.ScreenContent) this.fifth, (Modifier) this.second, composer9, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 8:
                Composer composer10 = (Composer) p0;
                ((Integer) p1).intValue();
                MessageRows.iconLabel((GraphicSource) this.primary, (Modifier) this.second, (NavDestination) this.third, (String) this.fourth, (Function0) this.fifth, composer10,RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 9:
                Composer composer11 = (Composer) p0;
                ((Integer) p1).intValue();
                // Matches the constructor that takes a Function2 and PaddingValues, which fixes
                // switchId 9.
                HomeScreenKt.homeScreen((Function2) this.primary,(Function0) this.second, (Function0) this.third, (Function0) this.fourth, (PaddingValues) this.fifth, composer11, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 10:
                Composer composer12 = (Composer) p0;
                ((Integer) p1).intValue();
                MessageItem.messageItem((Message) this.primary, (User) this.second, (Function1) this.third, (Function1) this.fourth, (MessageOptions) this.fifth, composer12, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 11:
                Composer composer13 = (Composer) p0;
                ((Integer) p1).intValue();
                // fourth is forwarded as an Object with no cast.
                ListRows.listRow((ListEntry) this.primary, (Function1) this.third, this.fourth, (Function1) this.fifth, (Modifier) this.second, composer13, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            // Reached by switchId 12 from the Message constructor and by any id outside 0 to 11.
            // In this branch the User sits in fourth, not second.
            default:
                Composer composer14 = (Composer) p0;
                ((Integer) p1).intValue();
                MessageRows.messageRow((Message) this.primary, (User) this.fourth, (Function1) this.third, (Modifier) this.second, (Function1) this.fifth, composer14, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;

        }
        return Unit.INSTANCE;
    }

    public ChatComposableInvoker(Modifier second, Function0 primary, Function0 third, Function3 fourth, app.compose.lambda.ScreenContent fifth, int flags) {
        this.switchId = 6;
        this.second = second;
        this.primary = primary;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Sets switchId 12. That id has no case of its own, so it runs the default messageRow branch.
     */
    public ChatComposableInvoker(Message primary, User fourth, Function1 third, Modifier second, Function1 fifth, int flags) {
        this.switchId = 12;
        this.primary = primary;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Takes switchId from the caller and places the Modifier in second, the slot that cases such
     * as 2, 7 and 11 read it from.
     */
    public ChatComposableInvoker(Object primary, Object third, Object fourth, ValueSource fifth, Modifier second, int flags, int switchId) {
        this.switchId = switchId;
        this.primary = primary;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.flags = flags;
    }

    /**
     * General form that stores every slot as given and takes switchId from the caller, so the
     * caller must order the arguments to match the target case's casts.
     */
    public ChatComposableInvoker(Object primary, Object second, Object third, Object fourth, Object fifth, int flags, int switchId) {
        this.switchId = switchId;
        this.primary = primary;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    public ChatComposableInvoker(Function2 primary, Function0 second, Function0 third, Function0 fourth, PaddingValues fifth, int flags) {
        this.switchId = 9;
        this.primary = primary;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

}
