/*
 * Holds a fixed list of four chat event type names, built once when the class loads.
 */
package app.chat;

import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class ChatEventTypes {

	public static final List EVENT_TYPES = CollectionsKt
			.listOf(new String[] { "message.new", "message.updated",
					"reaction.new", "notification.reminder_due" });

}
