/*
 * Builds a text button for a channel option inside a composition and wires its click to a
 * remembered action that forwards an event to onAction. Both branches follow the same steps. They
 * skip when allowed, read the formatted label, look up or create the click action inside a replace
 * group, and then draw the button with an icon.
 */
package app.chat.ui4;

import be.facq.pro.R;

import app.chat4.ComposerComponents;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import lang.Unit;

import runtime.Composer;
import runtime.ComposerEmpty;

import app.util.Support;

// Kind 0 renders the leave conversation option, other kinds the delete conversation option.
public final class ChannelOptionContent implements Function2 {

    public final int kind;

    public final Function1 onAction;

    public ChannelOptionContent(int kind, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) $composer;
                    // Skips the whole body when the low two bits of changed equal 2 and the
                    // composer is skipping, keeping the button from the last composition.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String string = Support.formatField(composer, -752652003,
                                R.string.stream_ui_channel_info_option_leave_conversation, composer, false);

                        // The replace group scopes the remembered slot below, so the read and the
                        // write reach the same stored value on each pass.
                        composer.startReplaceGroup(2053935717);
                        boolean removed = composer.changed(onAction);
                        Object argument$iv$iv$iv = composer.rememberedValue();
                        // The action is rebuilt only when onAction differs from the one seen last
                        // time or nothing is stored yet. Otherwise the same ActionCallback
                        // instance is reused, so the button keeps a stable click handler across
                        // recompositions.
                        if (removed || argument$iv$iv$iv == ComposerEmpty.INSTANCE) {
                            // Kind 3 makes the action send the mute click event to onAction.
                            argument$iv$iv$iv = new ActionCallback(3, onAction);
                            composer.updateRememberedValue(argument$iv$iv$iv);
                        }

                        composer.endReplaceGroup(false);
                        ComposerComponents.TextButton(
                                R.drawable.stream_compose_ic_person_remove,
                                string,
                                (Function0) argument$iv$iv$iv,
                                null,
                                composer, 0);
                    }

                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) $composer;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String string = Support.formatField(composer, -751966500,
                                R.string.stream_ui_channel_info_option_delete_conversation, composer, false);

                        composer.startReplaceGroup(2053957862);
                        boolean removed = composer.changed(onAction);
                        Object argument$iv$iv$iv = composer.rememberedValue();
                        if (removed || argument$iv$iv$iv == ComposerEmpty.INSTANCE) {
                            // Kind 4 makes the action send the delete click event to onAction.
                            argument$iv$iv$iv = new ActionCallback(4, onAction);
                            composer.updateRememberedValue(argument$iv$iv$iv);
                        }

                        composer.endReplaceGroup(false);
                        ComposerComponents.TextButton(
                                R.drawable.stream_compose_ic_delete,
                                string,
                                (Function0) argument$iv$iv$iv,
                                null,
                                composer, 0);
                    }

                    return Unit.INSTANCE;
                }
        }
    }
}
