/*
 * Continuation for ChatClient.dispatch: on resume it stores the token in result, sets the sign bit
 * of resumePoint and calls dispatch again with two null arguments and itself.
 */
package app.chat;

import coroutines.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {

  public Object first;
  public Object second;
  public boolean flag;
  public Object result;
  public int resumePoint;
  public final ChatClient client;

  public DispatchContinuation(ChatClient client, ContinuationImpl completion) {
    super(completion);
    this.client = client;
  }

  @Override
  public final Object invokeSuspend(Object resumeToken) {
    this.result = resumeToken;
    this.resumePoint |= Integer.MIN_VALUE;
    return this.client.dispatch(null, null, this);
  }
}
