/*
 * Stores a first argument or receiver, a second argument and an int, so that one of twenty-eight
 * composable calls can run later as a Function2 taking a Composer and an Integer. Most
 * constructors fix switchId, and the general ones take it from the caller. When invoke runs, it
 * casts primary and second to the types the selected call expects and forwards them. In most cases
 * the int is treated as changed flags and passed through adjustFlags with bit 0 set. Cases 12, 14,
 * 17 and 19 instead pass it as a plain first argument to a provider method. Every path returns
 * Unit.INSTANCE.
 */
package app.chat.compose;

import com.google.android.gms.internal.measurement.PickerItemViews;

import core.Unit;

import chatui.AttachmentPreviews;
import chatui.CommandViews;
import chatui.ComposerViews;
import app.chat4.MessagePreviewKt;
import chatui.OptionLists;
import chatui.LabelViews;

import chatcomponents.AvatarViews;
import app.chat.support.SocketUtils;

import io.getstream.chat.android.models.Command;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import java.util.List;

import foundation.InputScope;
import foundation.InputState;
import foundation.UrlUtils;

import material.ShapeViews;

import screens.CacheEntry;

import routes.Navigator;
import routes.NavRoutes;

import pageritems.PageItemProvider;

import destinations.NavDestination;

import composeruntime.ListState;

import modifiers.Modifier2;

import app.scanner.ui.ScannerScreensKt;

public final class ChatComposableRunner implements functions.Function2 {
    /**
     * Picks the branch in invoke. Ids 0 to 26 each have a case, and any other value runs
     * uploadPreview in the default branch.
     */
    public final int switchId;
    /**
     * Untyped slot that each case casts; a wrong type fails with ClassCastException only when
     * invoke runs.
     */
    public final Object primary;
    /**
     * Usually the changed flags, but for cases 12, 14, 17 and 19 it is the provider call's first
     * argument.
     */
    public final int flags;
    public final Object second;

    /**
     * Sets switchId 17. The arguments arrive as flags, second, provider, an order that differs
     * from the five-argument provider constructor.
     */
    public ChatComposableRunner(int flags, Object second, PageItemProvider primary) {
        this.switchId = 17;
        this.primary = primary;
        this.flags = flags;
        this.second = second;
    }

    // Dispatches to the composable selected by switchId, passing the stored arguments.
    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a composeruntime.Composer and p1 an Integer. Outside case 17, p1 is only
        // unboxed and discarded, so a null p1 throws NullPointerException.
        switch (this.switchId) {
            case 0:
                composeruntime.Composer composer = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                // Example: flags 4 becomes 5 before adjustFlags, so bit 0 is set on the input.
                CommandViews.commandSuggestionContent((InputState) this.primary, (Command) this.second, composer, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            // Unlike the other cases, bit 0 is ORed onto the adjusted result: flags 4 gives
            // adjustFlags(4) | 1. The stored ScreenContent is the receiver and second is its only
            // argument.
            case 1:
                composeruntime.Composer composer2 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                ((app.compose.lambda.ScreenContent) this.primary).renderWithOneArg(this.second, composer2, composeruntime.Composables.adjustFlags(this.flags) | 1);
                break;
            case 2:
                composeruntime.Composer composer3 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                ((app.animation.PreviewState) this.primary).preview(this.second, composer3, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 3:
                composeruntime.Composer composer4 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                AttachmentPreviews.attachmentPreview((previews.PreviewItem) this.primary, (Modifier2) this.second, composer4, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 4:
                composeruntime.Composer composer5 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                app.core.handlers.BackgroundModifiers.background((Modifier2) this.primary, (functions.Function1) this.second, composer5, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 5:
                composeruntime.Composer composer6 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                users.UserViews.userRow((User) this.primary, (functions.Function1) this.second, composer6, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 6:
                composeruntime.Composer composer7 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                AvatarViews.userAvatar((avatars.AvatarStyle) this.primary, (User) this.second, composer7, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 7:
                composeruntime.Composer composer8 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                // Cases 7 and 9 both read a ChannelInfo from primary. They differ only in whether
                // second is an ActionCallback or a ChannelAction.
                channelheaders.ChannelHeader.header((channels.ChannelInfo) this.primary, (functions.ActionCallback) this.second, composer8, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 8:
                composeruntime.Composer composer9 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                PickerItemViews.pickerItem((chat.attachment2.AttachmentPickerItemState) this.primary, (Modifier2) this.second, composer9, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 9:
                composeruntime.Composer composer10 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                channeldetails.ChannelDetails.details((channels.ChannelInfo) this.primary, (channelactions.ChannelAction) this.second, composer10, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 10:
                composeruntime.Composer composer11 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                ShapeViews.shapeContent((shapes.ShapeSpec) this.primary, (NavDestination) this.second, composer11, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 11:
                composeruntime.Composer composer12 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                LabelViews.labelList((String) this.primary, (List) this.second, composer12, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            // this.flags is passed as the first argument, and the changed-flags argument is
            // adjustFlags(1) whatever int is stored. Cases 14 and 19 follow the same pattern.
            case 12:
                composeruntime.Composer composer13 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                ((listitems.ListItemProvider) this.primary).listItem(this.flags, this.second, composer13, composeruntime.Composables.adjustFlags(1));
                break;
            case 13:
                composeruntime.Composer composer14 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                CacheEntry.entryContent((UrlUtils) this.primary, (Navigator) this.second, composer14, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 14:
                composeruntime.Composer composer15 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                ((griditems.GridItemProvider) this.primary).gridItem(this.flags, this.second, composer15, composeruntime.Composables.adjustFlags(1));
                break;
            case 15:
                composeruntime.Composer composer16 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                ComposerViews.composerInput((InputScope) this.primary, (composerstate.ComposerState) this.second, composer16, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 16:
                composeruntime.Composer composer17 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                MessagePreviewKt.messagePreview((InputState) this.primary, (Message) this.second, composer17, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 17:
                composeruntime.Composer $composer = (composeruntime.Composer) p0;
                // Only this case reads p1, and it uses just bits 0 and 1.
                int intValue = (Integer) p1;
                // Worked values: p1 2 gives shouldCompose(0, false), p1 3 gives shouldCompose(1,
                // true) and p1 0 gives shouldCompose(0, true). When the call returns false,
                // skipRemaining runs instead of pageItem.
                if ($composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ((PageItemProvider) this.primary).pageItem(this.flags, this.second, $composer, 0);
                } else {
                    $composer.skipRemaining();
                }
                // Returns directly instead of breaking, with the same Unit result as every other
                // case.
                return Unit.INSTANCE;
            case 18:
                composeruntime.Composer composer19 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                // The adjusted flags come first here, ahead of the List from primary and the
                // Function1 from second; case 24 also puts them first.
                OptionLists.optionList(composeruntime.Composables.adjustFlags(this.flags | 1), (List) this.primary, (functions.Function1) this.second, composer19);
                break;
            case 19:
                composeruntime.Composer composer20 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                ((flowitems.FlowItemProvider) this.primary).flowItem(this.flags, this.second, composer20, composeruntime.Composables.adjustFlags(1));
                break;
            case 20:
                composeruntime.Composer composer21 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                app.navigation.ChannelScreens.channelsScreen((app.scaffold.MainScaffoldScope) this.primary, (ListState) this.second, composer21, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 21:
                composeruntime.Composer composer22 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                textviews.StyledTextViews.styledText((styling.StyledText) this.primary, (List) this.second, composer22, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 22:
                composeruntime.Composer composer23 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                // Case 22 takes a single ProvidedEntry in primary and case 23 takes an array of
                // them. Both pass the Function2 in second through unchanged.
                composeruntime.Composables.provide((providers.ProvidedEntry) this.primary, (functions.Function2) this.second, composer23, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 23:
                composeruntime.Composer composer24 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                composeruntime.Composables.provideAll((providers.ProvidedEntry[]) this.primary, (functions.Function2) this.second, composer24, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 24:
                composeruntime.Composer composer25 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                // primary is read as the Function1 and second as the ActionCallback, and they are
                // passed as second then primary.
                ScannerScreensKt.scannerScreen(composeruntime.Composables.adjustFlags(this.flags | 1), (functions.ActionCallback) this.second, (functions.Function1) this.primary, composer25);
                break;
            case 25:
                composeruntime.Composer composer26 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                SocketUtils.routeView((NavRoutes) this.primary, (Modifier2) this.second, composer26, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            case 26:
                composeruntime.Composer composer27 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                media.MediaViews.mediaItem((mediaitems.MediaEntry) this.primary, (Modifier2) this.second, composer27, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;
            // Reached by any id outside 0 to 26. primary must be a String and second an
            // UploadState.
            default:
                composeruntime.Composer composer28 = (composeruntime.Composer) p0;
                ((Integer) p1).intValue();
                MessagePreviewKt.uploadPreview((String) this.primary, (uploads.UploadState) this.second, composer28, composeruntime.Composables.adjustFlags(this.flags | 1));
                break;

        }
        return Unit.INSTANCE;
    }

    /**
     * General form that takes switchId from the caller. Depending on that id, the stored int
     * serves as flags or as a provider argument.
     */
    public ChatComposableRunner(Object primary, Object second, int flags, int switchId) {
        this.switchId = switchId;
        this.primary = primary;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes switchId 18, the option list branch, which passes the adjusted flags first.
     */
    public ChatComposableRunner(List primary, functions.Function1 second, int flags) {
        this.switchId = 18;
        this.primary = primary;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes switchId 0, the command suggestion content branch.
     */
    public ChatComposableRunner(InputState primary, Command second, int flags) {
        this.switchId = 0;
        this.primary = primary;
        this.second = second;
        this.flags = flags;
    }

    // ignoredFlags is accepted but not stored.
    public ChatComposableRunner(PageItemProvider primary, int flags, Object second, int ignoredFlags, int switchId) {
        // Stores the same three values as the three-argument PageItemProvider constructor, but
        // with a switchId chosen by the caller.
        this.switchId = switchId;
        this.primary = primary;
        this.flags = flags;
        this.second = second;
    }

}
