package app.chat;

import dy.q_2;
import java.util.List;

public abstract class ChatEventTypes {

	/**
	 * Four fixed event type strings, kept in this array order.
	 */
	public static final List EVENT_TYPES = q_2
			.k(new String[] { "message.new", "message.updated",
					"reaction.new", "notification.reminder_due" });

}
