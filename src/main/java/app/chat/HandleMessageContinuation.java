/*
 * Continuation for the static ChatClient.handleMessage: on resume it stores the token in result,
 * sets the sign bit of resumePoint and calls handleMessage with its client, a null message
 * argument and itself.
 */
package app.chat;

import coroutines.ContinuationImpl;

import io.getstream.chat.android.models.Message;

public final class HandleMessageContinuation extends ContinuationImpl {

  public ChatClient owner;
  public Message message;
  public Object result;
  public int resumePoint;
  public final ChatClient client;

  public HandleMessageContinuation(ChatClient client, ContinuationImpl completion) {
    super(completion);
    this.client = client;
  }

  @Override
  public final Object invokeSuspend(Object resumeToken) {
    this.result = resumeToken;
    this.resumePoint |= Integer.MIN_VALUE;
    return ChatClient.handleMessage(this.client, null, this);
  }
}
