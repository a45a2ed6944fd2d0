/*
 * Suspend lambda that sends a typing event through a PluginBase: kind 0 sends "typing.start" and
 * any other kind sends "typing.stop", each with the stored channel type, channel id, extra data
 * and date. invoke passes the plugin to create, which builds a new instance holding it, then runs
 * that instance once with Unit and returns what sendEvent returns.
 */
package app.chat;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import plugins.PluginBase;

import java.util.Date;
import java.util.Map;

public final class TypingEventContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Set only by create, never by the constructor, so invokeSuspend needs an instance built by
   * create; it is cast to PluginBase there.
   */
  public Object client;
  public final int kind;

  public final String channelType;
  public final String channelId;
  public final Map extraData;
  public final Date createdAt;

  public TypingEventContinuation(String channelType, String channelId, Map extraData, Date createdAt, Continuation completion, int kind) {
    super(2, completion);
    this.kind = kind;
    this.channelType = channelType;
    this.channelId = channelId;
    this.extraData = extraData;
    this.createdAt = createdAt;
  }

  /**
   * Copies the four event fields into a new instance. Any kind other than 0 becomes 1; for
   * example, kind 3 yields a copy with kind 1 that still sends typing.stop.
   */
  @Override
  public final Continuation create(Object value, Continuation completion) {
    switch (this.kind) {
      case 0:
        Date createdAt = this.createdAt;
        TypingEventContinuation typingEventContinuation = new TypingEventContinuation(channelType, channelId, extraData, createdAt, completion, 0);
        typingEventContinuation.client = value;
        return typingEventContinuation;
      default:
        Date createdAt1 = this.createdAt;
        TypingEventContinuation typingEventContinuation1 = new TypingEventContinuation(channelType, channelId, extraData, createdAt1, completion, 1);
        typingEventContinuation1.client = value;
        return typingEventContinuation1;
    }
  }

  @Override
  public final Object invokeSuspend(Object resumeToken) {
    switch (this.kind) {
      case 0:
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Kotlin Result before any event is sent.
        ResultKt.throwOnFailure(resumeToken);
        PluginBase rmPlugin = (PluginBase) this.client;
        Map extraData = this.extraData;
        Date createdAt = this.createdAt;
        return rmPlugin.sendEvent("typing.start", channelType, channelId, extraData, createdAt);
      default:
        CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeToken);
        PluginBase rmPlugin1 = (PluginBase) this.client;
        Map extraData1 = this.extraData;
        Date createdAt1 = this.createdAt;
        return rmPlugin1.sendEvent("typing.stop", channelType, channelId, extraData1, createdAt1);
    }
  }

  @Override
  public final Object invoke(Object plugin, Object completion) {
    switch(this.kind) {
      case 0:
        return ((TypingEventContinuation)this.create((PluginBase)plugin, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      default:
        return ((TypingEventContinuation)this.create((PluginBase)plugin, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
  }
}
