/*
 * Replays a user-action content call as a Function2, with kind choosing the target. The first
 * constructor sets kind 0, which invoke routes to ChatDialogs.userActionContent. The Marker
 * constructor sets kind 1, which routes to SupportActions.userActionContent. Both paths pass the
 * same user, dismiss handler, state and three actions.
 */
package app.compose.actions;

import app.chat.marker.Marker;

import app.chat4.ChatDialogs;

import app.chat.support.SupportActions;

import io.getstream.chat.android.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserActionContent implements Function2 {
   public final int kind;
   public final User user;
   public final Function1 onDismiss;
   public final h3.q_2 state;
   public final ry.r_2 onAction1;
   public final ry.r_2 onAction2;
   public final ry.r_2 onAction3;
   public final int changedFlags;

   public UserActionContent(User user, Function1 onDismiss, h3.q_2 state, ry.r_2 onAction1, ry.r_2 onAction2, ry.r_2 onAction3, int changedFlags) {
      this.kind = 0;
      this.user = user;
      this.onDismiss = onDismiss;
      this.state = state;
      this.onAction1 = onAction1;
      this.onAction2 = onAction2;
      this.onAction3 = onAction3;
      this.changedFlags = changedFlags;
   }

   /**
    * marker is not stored. It only selects kind 1, and invoke passes null in its place.
    */
   public UserActionContent(Marker marker, User user, h3.q_2 state, Function1 onDismiss, ry.r_2 onAction1, ry.r_2 onAction2, ry.r_2 onAction3, int changedFlags) {
      this.kind = 1;
      this.user = user;
      this.state = state;
      // This constructor takes state before onDismiss, unlike the first one, matching the order of
      // the SupportActions call. Either constructor fills the same fields.
      this.onDismiss = onDismiss;
      this.onAction1 = onAction1;
      this.onAction2 = onAction2;
      this.onAction3 = onAction3;
      this.changedFlags = changedFlags;
   }

   public final void invoke(t2.q_2 composer, int changed) {
      switch(this.kind) {
      case 0:
         // Both branches ignore the caller's changed value and pass t2.h_2.L(changedFlags | 1);
         // for example, changedFlags 0 gives L(1).
         changed = t2.h_2.L(this.changedFlags | 1);
         ChatDialogs.userActionContent(this.user, this.onDismiss, this.state, this.onAction1, this.onAction2, this.onAction3, composer, changed);
         break;
      default:
         changed = t2.h_2.L(this.changedFlags | 1);
         SupportActions.userActionContent((Marker)null, this.user, this.state, this.onDismiss, this.onAction1, this.onAction2, this.onAction3, composer, changed);
         break;
      }

   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Throws ClassCastException if the first argument is not a t2.q_2 or the second is not a
      // Number.
      this.invoke((t2.q_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
