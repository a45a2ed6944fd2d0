package app.chat.compose;

import layout.ColumnItem;
import layout.NavStack;
import layout.PreviewConfig;
import app.animation.PreviewState;

import core.Unit;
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

import foundation.ScreenState;

import material.LayoutShape;
import material.LayoutElevation;
import material.LayoutColors;
import material.SurfaceLayout;
import material.LayoutState;

import screens.CacheEntry;

import selection.SelectionController;
import selection.SelectionViews;

import destinations.NavDestination;

import functions.ComposableDestination;

import pickers.PickerSection;
import pickerstate.PickerState;

import modifiers.Modifier2;

import graphics.GraphicSource;

import app.dispatch5.HomeScreenKt;

import options.MessageOptions;

import listdata.ListEntry;
import listviews.ListRows;

import selectiondata.SelectionData;

/**
 * Function2 that calls one of thirteen composables picked by switchId and returns Unit. Each
 * constructor fills the five Object slots differently, and each case casts them back, so a slot's
 * name says nothing about its argument position.
 */
public final class ChatComposableInvoker implements functions.Function2 {
    public final int switchId;
    public final Object primary;
    public final Object second;
    public final Object fourth;
    public final Object third;
    public final Object fifth;
    /**
     * Composer flags; every case except 1 passes adjustFlags(flags | 1), setting bit 0 before
     * adjusting.
     */
    public final int flags;

    /**
     * Fixes switchId to 4; fourth holds the List and third the Function1, matching the casts in
     * case 4.
     */
    public ChatComposableInvoker(PickerSection primary, PickerState second, List fourth, functions.Function1 third, functions.ActionCallback fifth, int flags) {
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
        // A switchId paired with the wrong slot types fails with ClassCastException here, not at
        // construction; null slots pass the casts. Ids 12 and above all reach default.
        switch (this.switchId) {
            case 0:
                composeruntime.Composer composer = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                CommandViews.commandSuggestionItem((Command) this.primary, (Modifier2) this.second, (functions.Function1) this.third, (ComposableDestination) this.fourth, (ComposableDestination) this.fifth, composer, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 1:
                composeruntime.Composer composer2 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                ((app.compose.lambda.ScreenContent) this.primary).renderWithFourArgs(this.second, this.third, this.fourth, this.fifth, composer2, composeruntime.Composables.adjustFlags(this.flags) | 1);
                break;
            case 2:
                composeruntime.Composer composer3 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                AttachmentViews.attachmentContent((Attachment) this.primary, (List) this.third, (functions.Function2) this.fourth, (functions.ActionCallback) this.fifth, (Modifier2) this.second, composer3, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 3:
                composeruntime.Composer composer4 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                // Despite the name, this is the NavStack from fifth, passed just before the real
                // composer.
                NavStack composer5 = (NavStack) this.fifth;
                ColumnItem.layoutItem((PreviewState) this.primary, (PreviewConfig) this.second, this.third, this.fourth, composer5, composer4, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 4:
                composeruntime.Composer composer6 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                ((PickerSection) this.primary).render((PickerState) this.second, (List) this.fourth, (functions.Function1) this.third, (functions.ActionCallback) this.fifth, composer6, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 5:
                composeruntime.Composer composer7 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                SurfaceLayout.surface((LayoutState) this.primary, (LayoutColors) this.second, (LayoutShape) this.third, (LayoutElevation) this.fourth, (app.compose.lambda.ScreenContent) this.fifth, composer7, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 6:
                composeruntime.Composer composer8 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                // Slot order differs here: second is passed first, then primary, matching the
                // constructor that sets switchId 6.
                CacheEntry.entryScreen((Modifier2) this.second, (functions.ActionCallback) this.primary, (functions.ActionCallback) this.third, (functions.Callback3) this.fourth, (app.compose.lambda.ScreenContent) this.fifth, composer8, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 7:
                composeruntime.Composer composer9 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                SelectionViews.selectionContainer((SelectionController) this.primary, (SelectionData) this.third, (app.compose.lambda.ScreenContent) this.fourth, (app.compose.lambda.ScreenContent) this.fifth, (Modifier2) this.second, composer9, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 8:
                composeruntime.Composer composer10 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                MessageRows.iconLabel((GraphicSource) this.primary, (Modifier2) this.second, (NavDestination) this.third, (String) this.fourth, (functions.ActionCallback) this.fifth, composer10,composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 9:
                composeruntime.Composer composer11 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                HomeScreenKt.homeScreen((functions.Function2) this.primary,(functions.ActionCallback) this.second, (functions.ActionCallback) this.third, (functions.ActionCallback) this.fourth, (ScreenState) this.fifth, composer11, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 10:
                composeruntime.Composer composer12 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                MessageItem.messageItem((Message) this.primary, (User) this.second, (functions.Function1) this.third, (functions.Function1) this.fourth, (MessageOptions) this.fifth, composer12, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 11:
                composeruntime.Composer composer13 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                ListRows.listRow((ListEntry) this.primary, (functions.Function1) this.third, this.fourth, (functions.Function1) this.fifth, (Modifier2) this.second, composer13, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            default:
                composeruntime.Composer composer14 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                MessageRows.messageRow((Message) this.primary, (User) this.fourth, (functions.Function1) this.third, (Modifier2) this.second, (functions.Function1) this.fifth, composer14, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;

        }
        // Every case, including default, ends here with Unit.
        return Unit.INSTANCE;
    }

    /**
     * Fixes switchId to 6 for CacheEntry.entryScreen.
     */
    public ChatComposableInvoker(Modifier2 second, functions.ActionCallback primary, functions.ActionCallback third, functions.Callback3 fourth, app.compose.lambda.ScreenContent fifth, int flags) {
        this.switchId = 6;
        this.second = second;
        this.primary = primary;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * switchId 12 has no case, so invoke reaches default and calls messageRow; the User sits in
     * fourth.
     */
    public ChatComposableInvoker(Message primary, User fourth, functions.Function1 third, Modifier2 second, functions.Function1 fifth, int flags) {
        this.switchId = 12;
        this.primary = primary;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Caller-chosen switchId; the slot types must match that case's casts, as nothing is checked
     * here.
     */
    public ChatComposableInvoker(Object primary, Object third, Object fourth, ValueSource fifth, Modifier2 second, int flags, int switchId) {
        this.switchId = switchId;
        this.primary = primary;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Same rule as above, with slots assigned in field order.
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

    /**
     * Fixes switchId to 9 for HomeScreenKt.homeScreen.
     */
    public ChatComposableInvoker(functions.Function2 primary, functions.ActionCallback second, functions.ActionCallback third, functions.ActionCallback fourth, ScreenState fifth, int flags) {
        this.switchId = 9;
        this.primary = primary;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

}
