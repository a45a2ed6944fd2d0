/*
 * Suspend lambda run when a mark-read request on a ChatClient starts. It writes at most one debug
 * log line built from its three ids and completes with Unit without suspending.
 */
package app.chat;

import io.getstream.chat.android.client.ChatClient;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import io.getstream.log.Priority;
import io.getstream.log.TaggedLogger;
import support.Strings;

public final class MarkReadContinuation extends SuspendLambda implements Function1<Object, Object> {

  public final ChatClient owner;
  public final String cid;
  public final String channelId;
  public final String messageId;

  public MarkReadContinuation(ChatClient client, String cid, String channelId, String messageId, Continuation completion) {
    super(1, completion);
    this.owner = client;
    this.cid = cid;
    this.channelId = channelId;
    this.messageId = messageId;
  }

  /**
   * Copies the owner and all three ids into a new instance bound to the given completion, so each
   * invoke runs on its own object.
   */
  @Override
  public final Continuation create(Continuation completion) {
    String channelId = this.channelId;
    String messageId = this.messageId;
    return new MarkReadContinuation(
      this.owner, cid, channelId, messageId, completion);
  }

  @Override
  public final Object invoke(Object completion) {
    // Runs the fresh copy with Unit as the resume token and returns Unit, whatever invokeSuspend
    // produced.
    MarkReadContinuation markReadContinuation = (MarkReadContinuation) create((Continuation)completion);
    Unit unit = Unit.INSTANCE;
    markReadContinuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object resumeToken) {
    String channelType;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the token is a failed Kotlin Result, so a failure never reaches the logging
    // below.
    ResultKt.throwOnFailure(resumeToken);
    channelType = this.channelId;
    String messageId = this.messageId;
    String channelId = this.cid;
    TaggedLogger taggedLogger = owner.getLogger();
    // The message is built only when DEBUG is loggable for the logger's tag, from fixed text plus
    // the cid, channelId and messageId fields; otherwise nothing is done.
    if (taggedLogger.getValidator().isLoggable(Priority.DEBUG, taggedLogger.getTag())) {
      taggedLogger.getDelegate().log(Priority.DEBUG, taggedLogger.getTag(), Strings.startBuilder("[markMessageRead] #doOnStart; cid: ", channelId, ":", channelType, ", msgId: ").append(messageId).toString(), null);
    }

    return Unit.INSTANCE;
  }
}
