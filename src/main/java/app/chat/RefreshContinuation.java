/*
 * Continuation for ChatClient.refresh: on resume it stores the token in result, sets the sign bit
 * of resumePoint and calls refresh with false and itself.
 */
package app.chat;

import coroutines.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

  public ChatClient owner;
  public String url;
  public boolean flag;
  public Object result;
  public int resumePoint;
  public final ChatClient client;

  public RefreshContinuation(ChatClient client, ContinuationImpl completion) {
    super(completion);
    this.client = client;
  }

  @Override
  public final Object invokeSuspend(Object resumeToken) {
    this.result = resumeToken;
    this.resumePoint |= Integer.MIN_VALUE;
    return this.client.refresh(false, this);
  }
}
