package messages;

import io.getstream.chat.android.models.Message;

/**
 * Extended by the types that are able to return {@link Message}.
 */
public abstract class MessageSource {

    /**
     * Each subclass supplies its own message; no default exists here.
     */
    public abstract Message getMessage();
}
