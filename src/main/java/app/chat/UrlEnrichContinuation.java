/*
 * Single-argument suspend lambda whose job depends on kind. With kind 0 the owner is a ChatClient
 * and the payload a URL string, and running it logs a debug line about that URL. With any other
 * kind the owner is an AnimatableController, and running it snaps the animation to the payload
 * value. invoke always makes a fresh copy, runs it with Unit and returns Unit.
 */
package app.chat;

import app.animation.AnimatableController;
import app.chat4.UserListKt;

import continuations.Continuation;
import core.Unit;
import coroutines.BaseContinuation;
import functions.Function1;
import intrinsics.CoroutineSingletons;
import logging.LogLevel;
import logging.TaggedLogger;

public final class UrlEnrichContinuation extends BaseContinuation implements Function1 {

  public final int kind;
  public final Object owner;
  public final Object payload;

  public UrlEnrichContinuation(Object owner, Object payload, Continuation completion, int kind) {
    super(1, completion);
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  /**
   * Kind 0 casts the payload to String, so a payload of any other type fails here with
   * ClassCastException. Any other kind is rebuilt as kind 1 with the payload unchanged.
   */
  @Override
  public final Continuation create(Continuation completion) {
    switch (this.kind) {
      case 0:
        String url = (String)this.payload;
        return new UrlEnrichContinuation((ChatClient)this.owner, url, completion, 0);
      default:
        return new UrlEnrichContinuation((AnimatableController)this.owner, this.payload, completion, 1);
    }
  }

  @Override
  public final Object invoke(Object completion) {
    switch(this.kind) {
      case 0: {
        UrlEnrichContinuation urlEnrichContinuation = (UrlEnrichContinuation)this.create((Continuation)completion);
        Unit unit = Unit.INSTANCE;
        urlEnrichContinuation.invokeSuspend(unit);
        return unit;
      }
      default: {
        UrlEnrichContinuation urlEnrichContinuation = (UrlEnrichContinuation)this.create((Continuation)completion);
        Unit unit = Unit.INSTANCE;
        urlEnrichContinuation.invokeSuspend(unit);
        return unit;
      }
    }
  }

  @Override
  public final Object invokeSuspend(Object resumeToken) {
    String url;
    switch (this.kind) {
      case 0:
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UserListKt.throwIfFailure(resumeToken);
        ChatClient chatClient = (ChatClient)this.owner;
        url = (String)this.payload;
        TaggedLogger taggedLogger = chatClient.getLogger();
        // The message is built only when DEBUG passes the logger's filter; at that point a null
        // url makes String.concat throw NullPointerException.
        if (taggedLogger.filter.accepts(LogLevel.DEBUG, taggedLogger.tag)) {
          taggedLogger.delegate.log(LogLevel.DEBUG, taggedLogger.tag, "[enrichUrl] #doOnStart; url: ".concat(url), null);
        }
        return Unit.INSTANCE;
      default:
        CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        UserListKt.throwIfFailure(resumeToken);
        AnimatableController animatableController = (AnimatableController)this.owner;
        // Stops the controller first, then clamps the payload with coerceInBounds and writes that
        // same value to both the animation target and the value state, so the two agree
        // afterwards.
        AnimatableController.stop(animatableController);
        Object value = AnimatableController.coerceInBounds(animatableController, this.payload);
        animatableController.animationState.targetValue.setValue(value);
        animatableController.valueState.setValue(value);
        return Unit.INSTANCE;
    }
  }
}
