/*
 * Holds a singleton instance and a lazily provided logger tagged "Chat:TokenUtils".
 */
package app.threadlocal;

import app.chat.support.ComposeUtilsKt;

import kotlin.Lazy;

public final class ChatTokenUtils {

	public static final ChatTokenUtils INSTANCE = new ChatTokenUtils();
	/**
	 * Declared after INSTANCE, so tagOf receives the already initialized singleton.
	 */
	public static final Lazy LOGGER = ComposeUtilsKt.tagOf(INSTANCE, "Chat:TokenUtils");
	
}
