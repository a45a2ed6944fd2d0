/*
 * Continuation for the static ChatClient.runTask: on resume it stores the token in result, sets
 * the sign bit of resumePoint and calls runTask with its client, two nulls and itself.
 */
package app.chat;

import coroutines.ContinuationImpl;

public final class RunTaskContinuation extends ContinuationImpl {

  public ChatClient owner;
  public Object result;
  public int resumePoint;
  public final ChatClient client;

  public RunTaskContinuation(ChatClient client, ContinuationImpl completion) {
    super(completion);
    this.client = client;
  }

  @Override
  public final Object invokeSuspend(Object resumeToken) {
    this.result = resumeToken;
    resumePoint |= Integer.MIN_VALUE;
    return ChatClient.runTask(this.client, null, null, this);
  }
}
