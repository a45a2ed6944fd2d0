/*
 * Continuation for ChatClient.restart: on resume it stores the token in result, sets the sign bit
 * of resumePoint and calls restart with false and itself.
 */
package app.chat;

import coroutines.ContinuationImpl;

public final class RestartContinuation extends ContinuationImpl {

  public ChatClient owner;
  public Object result;
  public int resumePoint;
  public final ChatClient client;

  public RestartContinuation(ChatClient client, ContinuationImpl completion) {
    super(completion);
    this.client = client;
  }

  @Override
  public final Object invokeSuspend(Object resumeToken) {
    this.result = resumeToken;
    this.resumePoint |= Integer.MIN_VALUE;
    return this.client.restart(false, this);
  }
}
