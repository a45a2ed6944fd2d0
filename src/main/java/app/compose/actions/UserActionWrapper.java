/*
 * Holds a k1.v1_2 state, a user and changedFlags, and replays a user action call as a Function2.
 * The constructor used fixes kind: kind 0 calls ChatDialogs.userActionWrapper and kind 1 calls
 * SupportActions.userActionWrapper. Both receive the same state and user.
 */
package app.compose.actions;

import app.chat.marker.Marker;

import app.chat4.ChatDialogs;

import app.chat.support.SupportActions;

import io.getstream.chat.android.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserActionWrapper implements Function2 {
   public final int kind;
   public final k1.v1_2 state;
   public final User user;
   public final int changedFlags;

   public UserActionWrapper(k1.v1_2 state, User user, int changedFlags) {
      this.kind = 0;
      this.state = state;
      this.user = user;
      this.changedFlags = changedFlags;
   }

   /**
    * marker only selects kind 1 and is not stored, so the SupportActions call receives null for
    * it.
    */
   public UserActionWrapper(k1.v1_2 state, Marker marker, User user, int changedFlags) {
      this.kind = 1;
      this.state = state;
      this.user = user;
      this.changedFlags = changedFlags;
   }

   public final void invoke(t2.q_2 composer, int changed) {
      switch(this.kind) {
      case 0:
         // Both branches discard the caller's changed value and pass t2.h_2.L(changedFlags | 1)
         // instead.
         changed = t2.h_2.L(this.changedFlags | 1);
         ChatDialogs.userActionWrapper(this.state, this.user, composer, changed);
         break;
      default:
         changed = t2.h_2.L(this.changedFlags | 1);
         SupportActions.userActionWrapper(this.state, (Marker)null, this.user, composer, changed);
         break;
      }

   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((t2.q_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
