/*
 * Wraps one of five composable calls as content, with the branch fixed by the constructor that
 * built the instance: kind 0 a checkbox with label, 1 an action panel, 2 a service list, 3 an
 * attachment preview and 4 a primary button. The text, modifier and onCheckedChange fields are
 * shared slots whose real types depend on kind, and each branch casts them back to what its call
 * needs. The changed flags given to invoke are never read.
 */
package app.chat.ui4;

import actions.ActionPanel;

import attachments.AttachmentComponents;

import app.ui.button.ButtonsKt;

import app.chat4.ComposerComponents;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import io.getstream.chat.android.models.Attachment;

import lang.Function;
import lang.Unit;

import app.chat.support.ServicesComposablesKt;

import runtime.Composables;
import runtime.Composer;

import services.ServiceItems;

import ui.Modifier;

public final class DialogContent implements Function2 {

    public final int kind;

    /**
     * Holds a String for kinds 0 and 4, a header function for kind 1, service items for kind 2 and
     * an attachment for kind 3.
     */
    public final Object text;

    /**
     * Holds a one-argument callback for kinds 0 to 3 and the no-argument click action for kind 4.
     */
    public final Function onCheckedChange;

    /**
     * Holds a Modifier for every kind except 1, where it carries the options function.
     */
    public final Object modifier;

    public final boolean enabled;

    public final int changedFlags;

    /**
     * Sets kind 4, the default branch, which draws a primary button.
     */
    public DialogContent(int changedFlags, Modifier modifier, String text, Function0 onClick,
                         boolean enabled) {
        this.kind = 4;
        this.text = text;
        this.onCheckedChange = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        switch (kind) {
            case 0:
                // Unlike the other branches, the stored flags go in as a plain argument and the
                // changed value is a fixed 1.
                ComposerComponents.CheckboxWithLabel(changedFlags, (String) text,
                        enabled, (Function1) onCheckedChange,
                        (Modifier) modifier, (Composer) composer,
                        Composables.updateChangedFlags(1));
                break;
            case 1:
                // Header and options come out of the text and modifier slots, where the kind 1
                // constructor put them.
                ActionPanel.actionPanel(enabled, (Function0) text,
                        (Function0) modifier,
                        (Function1) onCheckedChange,
                        (Composer) composer, Composables.updateChangedFlags(changedFlags | 1));
                break;
            case 2:
                ServicesComposablesKt.ServiceList(enabled,
                        (ServiceItems) text,
                        (Function1) onCheckedChange,
                        (Modifier) modifier, (Composer) composer,
                        Composables.updateChangedFlags(changedFlags | 1));
                break;
            case 3:
                AttachmentComponents.attachmentPreview(
                        Composables.updateChangedFlags(changedFlags | 1),
                        (Modifier) modifier, (Attachment) text,
                        (Function1) onCheckedChange, (Composer) composer, enabled);
                break;
            default:
                ButtonsKt.primaryButton(Composables.updateChangedFlags(changedFlags | 1),
                        (Modifier) modifier, (String) text,
                        (Function0) onCheckedChange,
                        (Composer) composer, enabled);
        }

        return Unit.INSTANCE;
    }

    public DialogContent(int changedFlags, String text, boolean enabled,
                         Function1 onCheckedChange, Modifier modifier, int mask) {
        this.kind = 0;
        this.changedFlags = changedFlags;
        this.text = text;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
    }

    public DialogContent(Attachment attachment, boolean enabled,
                         Function1 onAttachmentRemoved,
                         Modifier modifier, int changedFlags) {
        this.kind = 3;
        this.text = attachment;
        this.enabled = enabled;
        this.onCheckedChange = onAttachmentRemoved;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public DialogContent(boolean enabled, ServiceItems serviceItems,
                         Function1 onDeclineShare,
                         Modifier modifier, int changedFlags) {
        this.kind = 2;
        this.enabled = enabled;
        this.text = serviceItems;
        this.onCheckedChange = onDeclineShare;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public DialogContent(boolean enabled, Function0 header, Function0 options,
                         Function1 onAction, int changedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.text = header;
        this.modifier = options;
        this.onCheckedChange = onAction;
        this.changedFlags = changedFlags;
    }
}
