package app.chat;

import model.ChatMessage;

public interface MessageListener {

	/**
	 * This is the only abstract method, so a lambda can implement the interface.
	 */
	public abstract void onMessage(ChatMessage chatmessage);
}
