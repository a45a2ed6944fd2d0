/*
 * Logs a boolean state change at DEBUG through the TaggedLogger of a FixedSize. Variant 0 writes
 * "[onMuted] " followed by the value, and any other variant writes "[onHidden] ". invoke unboxes
 * the Boolean, uses f to build a new instance that holds that value and the completion, and runs
 * it straight away with Unit. Because of this, the value of the instance it was called on is never
 * changed. Logging happens only when the logger's filter accepts DEBUG for its tag, and each call
 * returns Unit.
 */
package chat.ui.event;

import app.chat4.UserListKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import logging.LogFilter;
import logging.LogLevel;
import logging.TaggedLogger;

public final class MuteChangeLogger extends SuspendLambda implements Function2 {
   public boolean value;
   public final int variant;
   public final FixedSize fixed;

   public MuteChangeLogger(FixedSize fixed, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.fixed = fixed;
   }

   public final Continuation f(Continuation completion, Object input) {
      // Only 0 is kept, and every other variant is copied as 1. So a logger built with variant 5
      // produces copies that log "[onHidden]".
      int kind = this.variant;
      Object created;
      switch(kind) {
      case 0:
         created = new MuteChangeLogger(this.fixed, completion, 0);
         ((MuteChangeLogger)created).value = (Boolean)input;
         break;
      default:
         created = new MuteChangeLogger(this.fixed, completion, 1);
         ((MuteChangeLogger)created).value = (Boolean)input;
      }

      return (Continuation)created;
   }

   /**
    * Neither branch suspends, so this returns Unit in a single pass.
    */
   public final Object invokeSuspend(Object result) {
      int kind = this.variant;
      Unit unit = Unit.INSTANCE;
      FixedSize fixed = this.fixed;
      String tag;
      switch(kind) {
      case 0:
         CoroutineSingletons mutedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
         // The incoming result goes through UserListKt.throwIfFailure before anything is logged.
         UserListKt.throwIfFailure(result);
         boolean muted = this.value;
         TaggedLogger mutedLogger = fixed.taggedLogger();
         LogFilter mutedFilter = mutedLogger.filter;
         LogLevel mutedLevel = LogLevel.DEBUG;
         tag = mutedLogger.tag;
         // The filter check comes before the string is built, so a rejected DEBUG level costs no
         // concatenation.
         if (mutedFilter.accepts(mutedLevel, tag)) {
            mutedLogger.logger.log(mutedLevel, tag, "[onMuted] " + muted, null);
         }
         break;
      default:
         CoroutineSingletons hiddenMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
         UserListKt.throwIfFailure(result);
         boolean hidden = this.value;
         TaggedLogger hiddenLogger = fixed.taggedLogger();
         LogFilter hiddenFilter = hiddenLogger.filter;
         LogLevel hiddenLevel = LogLevel.DEBUG;
         tag = hiddenLogger.tag;
         if (hiddenFilter.accepts(hiddenLevel, tag)) {
            hiddenLogger.logger.log(hiddenLevel, tag, "[onHidden] " + hidden, null);
         }
      }

      return unit;
   }

   /**
    * The first argument must be a Boolean and the second a Continuation, or a cast fails. A true
    * value under variant 0 logs "[onMuted] true".
    */
   public final Object invoke(Object first, Object second) {
      int kind = this.variant;
      boolean flag = ((Boolean)first).booleanValue();
      Continuation completion = (Continuation)second;
      switch(kind) {
      case 0:
         MuteChangeLogger mutedStep = (MuteChangeLogger)this.f(completion, flag);
         Unit mutedUnit = Unit.INSTANCE;
         // The returned value is discarded, and invoke returns Unit itself.
         mutedStep.invokeSuspend(mutedUnit);
         return mutedUnit;
      default:
         MuteChangeLogger hiddenStep = (MuteChangeLogger)this.f(completion, flag);
         Unit hiddenUnit = Unit.INSTANCE;
         hiddenStep.invokeSuspend(hiddenUnit);
         return hiddenUnit;
      }
   }
}
