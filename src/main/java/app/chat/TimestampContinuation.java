/*
 * Continuation for ChatClient.handleTimestamp: on resume it stores the token in result, sets the
 * sign bit of resumePoint and calls handleTimestamp with null and itself.
 */
package app.chat;

import coroutines.ContinuationImpl;

public final class TimestampContinuation extends ContinuationImpl {

  public Long timestamp;
  public Object result;
  public int resumePoint;
  public final ChatClient client;

  public TimestampContinuation(ChatClient client, ContinuationImpl completion) {
    super(completion);
    this.client = client;
  }

  @Override
  public final Object invokeSuspend(Object resumeToken) {
    this.result = resumeToken;
    this.resumePoint |= Integer.MIN_VALUE;
    return this.client.handleTimestamp(null, this);
  }
}
