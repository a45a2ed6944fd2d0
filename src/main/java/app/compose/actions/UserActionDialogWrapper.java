/*
 * Holds a user and a changedFlags value and replays a user action dialog call as a Function2. The
 * constructor used fixes kind: kind 0 calls ChatDialogs.userActionDialogWrapper and kind 1 calls
 * SupportActions.userActionDialogWrapper.
 */
package app.compose.actions;

import app.chat.marker.Marker;

import app.chat4.ChatDialogs;

import app.chat.support.SupportActions;

import io.getstream.chat.android.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserActionDialogWrapper implements Function2 {
   public final int kind;
   public final User user;
   public final int changedFlags;

   public UserActionDialogWrapper(User user, int changedFlags) {
      this.kind = 0;
      this.user = user;
      this.changedFlags = changedFlags;
   }

   /**
    * marker is not kept. It only sets kind 1, and the SupportActions branch passes null in its
    * place.
    */
   public UserActionDialogWrapper(Marker marker, User user, int changedFlags) {
      this.kind = 1;
      this.user = user;
      this.changedFlags = changedFlags;
   }

   public final void invoke(t2.q_2 composer, int changed) {
      switch(this.kind) {
      case 0:
         // Both branches ignore the incoming changed value and compute t2.h_2.L(changedFlags | 1),
         // so changedFlags 2 gives L(3).
         changed = t2.h_2.L(this.changedFlags | 1);
         ChatDialogs.userActionDialogWrapper(this.user, composer, changed);
         break;
      default:
         changed = t2.h_2.L(this.changedFlags | 1);
         SupportActions.userActionDialogWrapper((Marker)null, this.user, composer, changed);
         break;
      }

   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((t2.q_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
