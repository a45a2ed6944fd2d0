/*
 * Turns a user click into a no-argument Function0 that calls callback. Kind 1 passes a UserClick
 * event built from the user, while every other kind passes the User itself. The callback must
 * accept whichever type its kind delivers.
 */
package app.compose.actions;

import chat.ui.event.UserClick;
import chat.ui.event.UserEvent;

import io.getstream.chat.android.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserClickAction implements Function0 {
   public final int kind;
   public final Function1 callback;
   public final User user;

   /**
    * kind is not range-checked, and values other than 0 and 1 behave like 0.
    */
   public UserClickAction(int kind, User user, Function1 callback) {
      this.kind = kind;
      this.callback = callback;
      this.user = user;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.callback.invoke(this.user);
            break;
         case 1:
            // kind 1 wraps the user in an event
            UserEvent event = new UserClick(this.user);
            this.callback.invoke(event);
            break;
         default:
            this.callback.invoke(this.user);
            break;
      }

      return Unit.INSTANCE;
   }
}
