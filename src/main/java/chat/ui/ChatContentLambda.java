/*
 * A single Function2 serves as the recompose body for several composables: kind picks which one,
 * and the four Object fields carry its arguments, cast back to their real types in invoke. Kinds
 * 0, 1 and 3 have dedicated constructors, while the two generic ones take kind from the caller.
 * When run with a Composer, invoke calls the chosen composable again with the stored arguments and
 * flags; the incoming integer is never read.
 */
package chat.ui;

import app.chat.support.AttachmentSupportKt;
import app.chat.support.DateSeparatorKt;
import app.chat.support.PollCameraUtilsKt;
import app.chat.support.QuotedMessageContent;
import app.chat.support.UserSupportKt;
import app.compose.runtime.Composables;
import app.compose.runtime.Composer;
import app.fn.Function1;
import app.fn.Function2;
import app.lang.Unit;
import app.ui.layout.Modifier2;
import app.channels.MessageComposerKt;
import app.lambda.ChooseLocaleScreen;
import app.lambda.ChooseLocaleScreenTrad;
import app.media.MediaItem;
import app.ui.input.InputState;
import app.core.handlers.HandlerState;
import app.users.UserFormatter;
import app.time.labels.DateLabels;
import app.time.format.DateFormatter;
import app.ui.text.LocaleItems;
import app.compose.lambda.ScreenContent;
import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import java.util.Date;
import java.util.List;

public final class ChatContentLambda implements Function2 {

    /**
     * Selects the branch in invoke; 0 to 6 each name one composable, and any other value falls
     * through to the attachment preview list.
     */
    public final int kind;
    public final Object first;
    public final Object state;
    public final Object second;
    public final Object payload;
    /**
     * flags and extra are passed through unchanged, except that one of them gets its low bit set
     * and goes through Composables.changedFlags; which one depends on the kind.
     */
    public final int flags;
    public final int extra;

    /**
     * Kind 0, a poll question section: the modifier goes in state, the two strings in first and
     * second, and the callback in payload.
     */
    public ChatContentLambda(Modifier2 state, String first, String second, Function1 payload, int flags, int extra) {
        this.kind = 0;
        this.state = state;
        this.first = first;
        this.second = second;
        this.payload = payload;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Generic constructor: the caller picks kind and must store values whose types match the casts
     * in that kind's branch, or invoke throws ClassCastException.
     */
    public ChatContentLambda(Object first, Modifier2 state, Object second, Object payload, int flags, int extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.state = state;
        this.second = second;
        this.payload = payload;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Same slots as the constructor above, with the modifier taken as the third argument instead
     * of the second.
     */
    public ChatContentLambda(Object first, Object second, Modifier2 state, Object payload, int flags, int extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.state = state;
        this.payload = payload;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Kind 1, the channel editor: the Function2 is kept in state, which here holds no Modifier2.
     */
    public ChatContentLambda(Function1 payload, Function2 state, Channel first, ScreenContent second, int flags, int extra) {
        this.kind = 1;
        this.payload = payload;
        this.state = state;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Kind 3, the locale selector: the list goes in first, the callback in payload and the
     * translations in second.
     */
    public ChatContentLambda(LocaleItems list, Function1 caller, ChooseLocaleScreenTrad trad, Modifier2 modifier, int flags, int extra) {
        this.kind = 3;
        this.first = list;
        this.payload = caller;
        this.second = trad;
        this.state = modifier;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is the Composer in every branch; p2 is cast to Integer into $dirty but no branch
        // reads it.
        switch (kind) {
            case 0 -> {
                Modifier2 modifier = (Modifier2) state;
                String question = (String) first;
                String answer = (String) second;
                Function1 callback = (Function1) payload;
                Composer composer = (Composer) p1;
                int $dirty = (Integer) p2;
                // flags | 1 sets the low bit before changedFlags, so flags 4 goes in as 5 and
                // flags 5 stays 5; extra is passed as is.
                PollCameraUtilsKt.PollQuestionSection(modifier, question, answer, callback, composer, Composables.changedFlags(flags | 1), extra);
            }
            case 1 -> {
                Function1 callback = (Function1) payload;
                Function2 function0 = (Function2) state;
                Channel channel = (Channel) first;
                ScreenContent content = (ScreenContent) second;
                Composer composer = (Composer) p1;
                int $dirty = (Integer) p2;
                MessageComposerKt.ChannelEditor(callback, function0, channel, content, composer, Composables.changedFlags(flags | 1), extra);
            }
            case 2 -> {
                Date text = (Date) first;
                Modifier2 style = (Modifier2) state;
                DateFormatter formatter = (DateFormatter) second;
                DateLabels date = (DateLabels) payload;
                Composer composer = (Composer) p1;
                int $dirty = (Integer) p2;
                DateSeparatorKt.DateSeparator(text, style, formatter, date, composer, Composables.changedFlags(flags | 1), extra);
            }
            case 3 -> {
                LocaleItems localess = (LocaleItems) first;
                Function1 action = (Function1) payload;
                ChooseLocaleScreenTrad trad = (ChooseLocaleScreenTrad) second;
                Modifier2 modifier = (Modifier2) state;
                Composer composer = (Composer) p1;
                int $dirty = (Integer) p2;
                ChooseLocaleScreen.localeSelector(localess, action, trad, modifier, composer, Composables.changedFlags(flags | 1), extra);
            }
            case 4 -> {
                Message message = (Message) first;
                User user = (User) second;
                Modifier2 modifier = (Modifier2) state;
                Message message2 = (Message) payload;
                Composer composer = (Composer) p1;
                int $dirty = (Integer) p2;
                // Here the order differs: flags is passed raw before the Composer, and extra gets
                // the low bit after it.
                QuotedMessageContent.QuotedMessageContent(message, user, modifier, message2, flags, composer, Composables.changedFlags(extra | 1));
            }
            case 5 -> {
                List choices = (List) first;
                UserFormatter text = (UserFormatter) second;
                Modifier2 modifier = (Modifier2) state;
                HandlerState scope = (HandlerState) payload;
                Composer composer = (Composer) p1;
                int $dirty = (Integer) p2;
                // Same flag order as kind 4.
                UserSupportKt.userSection(choices, text, modifier, scope, flags, composer, Composables.changedFlags(extra | 1));
            }
            case 6 -> {
                MediaItem attachment = (MediaItem) first;
                Modifier2 modifier = (Modifier2) state;
                InputState style = (InputState) second;
                ScreenContent listValue = (ScreenContent) payload;
                Composer composer = (Composer) p1;
                int $dirty = (Integer) p2;
                AttachmentSupportKt.attachmentPreview(attachment, modifier, style, listValue, composer, Composables.changedFlags(flags | 1), extra);
            }
            default -> {
                Modifier2 modifier = (Modifier2) state;
                InputState style = (InputState) second;
                ScreenContent listValue = (ScreenContent) payload;
                Composer composer = (Composer) p1;
                int $dirty = (Integer) p2;
                // Any kind outside 0 to 6 lands here; first is passed uncast, so
                // attachmentPreviewList receives it as a plain Object.
                AttachmentSupportKt.attachmentPreviewList(first, modifier, style, listValue, composer, Composables.changedFlags(flags | 1), extra);
            }
        }
        return Unit.INSTANCE;
    }

}
