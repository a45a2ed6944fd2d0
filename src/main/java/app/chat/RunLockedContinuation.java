/*
 * Continuation for AnimationHost.runLocked: on resume it records the token in result, sets the
 * sign bit of resumePoint and calls runLocked on the held factory with a null first argument and
 * itself.
 */
package app.chat;

import coroutines.ContinuationImpl;

import host.AnimationHost;

import sync.Lock;

public final class RunLockedContinuation extends ContinuationImpl {

  public Object value;
  public Lock scope;
  public ChatClient owner;
  public Object result;
  public int resumePoint;
  public final AnimationHost factory;

  public RunLockedContinuation(AnimationHost factory, ContinuationImpl completion) {
    super(completion);
    this.factory = factory;
  }

  @Override
  public final Object invokeSuspend(Object resumeToken) {
    this.result = resumeToken;
    this.resumePoint |= Integer.MIN_VALUE;
    return this.factory.runLocked(null, this);
  }
}
