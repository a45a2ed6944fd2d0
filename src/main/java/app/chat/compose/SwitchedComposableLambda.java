/*
 * Re-enters one of eighteen composables chosen by the selector field, each fed a single captured
 * object cast to the type that branch expects. Most branches ignore the incoming flags and derive
 * changed flags from the captured int with its low bit set. Branches 5, 12 and 14 instead treat
 * the captured int as an index into a slot table, find the entry covering it and render that
 * entry's content at the index's offset within it, using the incoming flags to decide whether to
 * skip. The secondary constructors fix the selector at 16 for the update handler and at 3 for the
 * support panel.
 */
package app.chat.compose;

import app.compose.lambda.ScreenContent;

import tables.SlotTable;

import core.Unit;

import screens.ChannelComponents;
import screens.CommandComponents;
import screens.MessageComponents;

import widgets.ChatSupport;

import io.getstream.chat.android.models.Command;

import items.RenderComponents;

import foundation.ThemeHolder;

import holders.ItemHolder;

import lists.LayoutScope;
import lists.SlotContent;

import messages.MessageListKt;

import model.ItemModel;

import grids.Root;
import grids.ScopeHolder;
import grids.SlotRenderer;

import nodes.DateSeparator;
import nodes.MessageNode;
import nodes.Navigator;
import nodes.ParamsHolder;
import nodes.ReactionSheet;
import nodes.UserRow;

import slots.SlotEntry;

import app.dispatch5.HomeScreenKt;

import pager.PageLayout;
import pager.PageSpec;
import pager.PagerContent;

import app.scaffold.state.PopUntilScaffoldKt;
import scaffold.ScaffoldState;

import render.RenderParams;

import channels.ChannelHeaderState;

import functions.Function2;

import runtime.Composables;
import runtime.Composer;

import actions.MessageAction;

import app.ui.components2.UiComponentsKt;

import sharing.ShareUtils;

/**
 * Lambda class handling multiple composable function calls based on selector values.
 */
public final class SwitchedComposableLambda implements Function2 {

    /**
     * Values 0 to 16 select a specific branch; anything else reaches the default, which casts
     * captured1 to String.
     */
    public final int selector;
    public final Object captured1;
    /**
     * Either the changed-flags seed for the direct calls or, for selectors 5, 12 and 14, the
     * absolute index looked up in the slot table.
     */
    public final int captured2;

    /**
     * Creates a switched composable lambda instance.
     */
    public SwitchedComposableLambda(Object captured1, int captured2, int selector) {
        // The caller must pair the selector with a captured1 of the type that branch casts to.
        this.selector = selector;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    /**
     * Creates a switched composable lambda instance.
     */
    public SwitchedComposableLambda(ScreenContent screenContent, int captured2) {
        this.selector = 16;
        this.captured1 = screenContent;
        this.captured2 = captured2;
    }

    /**
     * Creates a switched composable lambda instance; the render params are not kept.
     */
    public SwitchedComposableLambda(ThemeHolder theme, RenderParams params, int captured2) {
        // The render params are dropped here, and branch 3 passes null in their place to the
        // support panel.
        this.selector = 3;
        this.captured1 = theme;
        this.captured2 = captured2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (selector) {
            case 0:
                Command command = (Command) captured1;
                Composer composerObj = (Composer) composer;
                // Example: captured2 of 6 becomes 7 before updateChangedFlags.
                int updatedFlags = Composables.updateChangedFlags(captured2 | 1);
                CommandComponents.commandItem(command, composerObj, updatedFlags);
                break;
            case 1:
                MessageAction action = (MessageAction) captured1;
                Composer msgComposer = (Composer) composer;
                int msgFlags = Composables.updateChangedFlags(captured2 | 1);
                MessageComponents.MessageBubble(action, msgComposer, msgFlags);
                break;
            case 2:
                ChannelHeaderState state = (ChannelHeaderState) captured1;
                Composer headerComposer = (Composer) composer;
                int headerFlags = Composables.updateChangedFlags(captured2 | 1);
                ChannelComponents.channelHeader(state, headerComposer, headerFlags);
                break;
            case 3:
                ThemeHolder theme = (ThemeHolder) captured1;
                Composer supportComposer = (Composer) composer;
                int supportFlags = Composables.updateChangedFlags(captured2 | 1);
                ChatSupport.supportPanel(theme, null, supportComposer, supportFlags);
                break;
            case 4:
                ItemModel itemModel = (ItemModel) captured1;
                Composer itemComposer = (Composer) composer;
                int itemFlags = Composables.updateChangedFlags(captured2 | 1);
                RenderComponents.renderItem(itemModel, itemComposer, itemFlags);
                break;
            case 5: {
                LayoutScope slotScope = (LayoutScope) captured1;
                Composer slotComposer = (Composer) composer;
                int intFlags = (Integer) flags;
                // The composer decides from bit 0 of the flags and from whether the low two bits
                // differ from 2; flags 2 gives (0, false), flags 3 gives (1, true).
                if (slotComposer.shouldExecute(intFlags & 1, (intFlags & 3) != 2)) {
                    // The entry returned for the index may start before it, so the index is
                    // converted to a position relative to the entry's start.
                    SlotTable table = slotScope.owner.table;
                    int targetIndex = captured2;
                    SlotEntry entry = table.entryAt(targetIndex);
                    // Example: index 7 in an entry starting at 5 gives offset 2, which is what the
                    // entry's render function receives.
                    int offset = targetIndex - entry.start;
                    // The entry content must be a SlotContent here; branch 12 expects a
                    // SlotRenderer and branch 14 a PageLayout in the same place.
                    SlotContent content = (SlotContent) entry.content;
                    // Renders with the scope's own content object and zero changed flags.
                    content.render.invoke(slotScope.content, offset, slotComposer, 0);
                } else {
                    // When the composer declines, the group is skipped without touching the slot
                    // table.
                    slotComposer.skipToGroupEnd();
                }
                break;
            }
            case 6:
                ReactionSheet sheet = (ReactionSheet) captured1;
                Composer sheetComposer = (Composer) composer;
                int sheetFlags = Composables.updateChangedFlags(captured2 | 1);
                MessageListKt.reactionSheet(sheet, sheetComposer, sheetFlags);
                break;
            case 7:
                DateSeparator separator = (DateSeparator) captured1;
                Composer sepComposer = (Composer) composer;
                int sepFlags = Composables.updateChangedFlags(captured2 | 1);
                MessageListKt.dateSeparator(separator, sepComposer, sepFlags);
                break;
            case 8:
                MessageNode node = (MessageNode) captured1;
                Composer nodeComposer = (Composer) composer;
                int nodeFlags = Composables.updateChangedFlags(captured2 | 1);
                MessageListKt.messageNode(node, nodeComposer, nodeFlags);
                break;
            case 9:
                UserRow userRow = (UserRow) captured1;
                Composer rowComposer = (Composer) composer;
                int rowFlags = Composables.updateChangedFlags(captured2 | 1);
                MessageListKt.userRow(userRow, rowComposer, rowFlags);
                break;
            case 10:
                ParamsHolder paramsHolder = (ParamsHolder) captured1;
                Composer paramsComposer = (Composer) composer;
                int paramsFlags = Composables.updateChangedFlags(captured2 | 1);
                MessageListKt.paramsHolder(paramsHolder, paramsComposer, paramsFlags);
                break;
            case 11:
                Navigator navigator = (Navigator) captured1;
                Composer navComposer = (Composer) composer;
                int navFlags = Composables.updateChangedFlags(captured2 | 1);
                MessageListKt.navigate(navigator, navComposer, navFlags);
                break;
            case 12: {
                ScopeHolder scopeHolder = (ScopeHolder) captured1;
                Composer scopeComposer = (Composer) composer;
                int intFlags2 = (Integer) flags;
                if (scopeComposer.shouldExecute(intFlags2 & 1, (intFlags2 & 3) != 2)) {
                    // Same lookup as branch 5, reading the table through the holder's owner.
                    SlotTable table = scopeHolder.owner.table;
                    int targetIndex = captured2;
                    SlotEntry entry = table.entryAt(targetIndex);
                    int offset = targetIndex - entry.start;
                    SlotRenderer renderer = (SlotRenderer) entry.content;
                    // Unlike branch 5, this passes the shared Root instance as the scope and 6 as
                    // the changed flags.
                    renderer.content.invoke(Root.INSTANCE, offset, scopeComposer, 6);
                } else {
                    scopeComposer.skipToGroupEnd();
                }
                break;
            }
            case 13:
                ItemHolder itemHolder = (ItemHolder) captured1;
                Composer itemsComposer = (Composer) composer;
                int itemsFlags = Composables.updateChangedFlags(captured2 | 1);
                HomeScreenKt.ItemList(itemHolder, itemsComposer, itemsFlags);
                break;
            case 14: {
                PagerContent pager = (PagerContent) captured1;
                Composer pageComposer = (Composer) composer;
                int pageFlags = (Integer) flags;
                if (pageComposer.shouldExecute(pageFlags & 1, (pageFlags & 3) != 2)) {
                    // The table here comes from calling layout() on the owner rather than from a
                    // table field as in branches 5 and 12.
                    SlotTable table = pager.owner.layout();
                    int targetIndex = captured2;
                    SlotEntry entry = table.entryAt(targetIndex);
                    int offset = targetIndex - entry.start;
                    PageLayout layout = (PageLayout) entry.content;
                    // Passes the shared PageSpec instance as the scope, with the same offset
                    // calculation as branch 5.
                    layout.render.invoke(PageSpec.INSTANCE, offset, pageComposer, 0);
                } else {
                    pageComposer.skipToGroupEnd();
                }
                break;
            }
            case 15:
                ScaffoldState scaffoldState = (ScaffoldState) captured1;
                Composer scaffoldComposer = (Composer) composer;
                int scaffoldFlags = Composables.updateChangedFlags(captured2 | 1);
                PopUntilScaffoldKt.PopUntilScaffold(scaffoldState, scaffoldComposer, scaffoldFlags);
                break;
            case 16:
                ScreenContent screenContent = (ScreenContent) captured1;
                Composer screenComposer = (Composer) composer;
                int screenFlags = Composables.updateChangedFlags(captured2 | 1);
                // Branch 16 is the one the ScreenContent constructor selects.
                UiComponentsKt.showAppUpdateHandler(screenContent, screenComposer, screenFlags);
                break;
            default:
                // Every selector outside 0 to 16 ends here, so captured1 must then be a String or
                // the cast throws.
                String text = (String) captured1;
                Composer textComposer = (Composer) composer;
                int textFlags = Composables.updateChangedFlags(captured2 | 1);
                ShareUtils.shareText(text, textComposer, textFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
