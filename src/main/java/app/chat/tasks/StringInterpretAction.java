/*
 * Defers either a string-interpretation call to a chat service or the building of a parse-error
 * message. The kind field picks which, and the source and failure slots change type with it.
 */
package app.chat.tasks;

import callbacks.ActionCallback;
import parsing.ExpectedType;
import parsing.ParseContext;
import parsing.ParseFailure;
import text.MessageBuilder;

public final class StringInterpretAction implements ActionCallback {
    public final int kind;
    /**
     * Holds a ParseFailure for kind 1 but a plain detail string for kind 0.
     */
    public final Object failure;
    /**
     * For kind 1 this indexes the context's expectedTypes list, so it must be a valid index there
     * or the lookup throws.
     */
    public final int index;
    public final Object source;
    public final String text;

    public StringInterpretAction(String text, ParseContext parseContext, int index, ParseFailure parseFailure) {
        this.kind = 1;
        this.text = text;
        this.source = parseContext;
        this.index = index;
        this.failure = parseFailure;
    }

    public StringInterpretAction(ChatTaskRunner chatTaskRunner, String text, String detail, int index) {
        this.kind = 0;
        this.source = chatTaskRunner;
        this.text = text;
        this.failure = detail;
        this.index = index;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChatTaskRunner chatTaskRunner = (ChatTaskRunner) this.source;
                String detail = (String) this.failure;
                int i = this.index;
                return chatTaskRunner.service.interpretString(i, this.text, detail);
            default:
                ParseContext parseContext = (ParseContext) this.source;
                ParseFailure parseFailure = (ParseFailure) this.failure;
                // For text "abc" the result reads "Can not interpret the string 'abc' as ", then
                // the expected type name, ": " and the failure's description.
                StringBuilder message = MessageBuilder.start("Can not interpret the string '", this.text, "' as ");
                message.append(((ExpectedType) parseContext.expectedTypes.get(this.index)).typeName).append(": ");
                message.append(parseFailure.describe());
                return message.toString();
        }
    }
}
