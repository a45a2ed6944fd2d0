/*
 * Callback that wraps the route of a NavigationRequest in a route event, gives the event to the
 * navigate function, then calls onDone. Kind 0 uses PrimaryRouteEvent, kind 1 SecondaryRouteEvent,
 * and any other value TertiaryRouteEvent.
 */
package app.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import nav.NavigationRequest;
import routes.PrimaryRouteEvent;
import routes.SecondaryRouteEvent;
import routes.TertiaryRouteEvent;

public final class NavigationAction implements Function0 {
   public final int kind;
   public final Function1 navigate;
   public final NavigationRequest request;
   public final Function0 onDone;

   public NavigationAction(Function1 navigate, NavigationRequest request, Function0 onDone, int kind) {
      this.kind = kind;
      this.navigate = navigate;
      this.request = request;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            PrimaryRouteEvent event = new PrimaryRouteEvent(this.request.route);
            // navigate runs before onDone in every branch; if navigate throws, onDone is not
            // called.
            this.navigate.invoke(event);
            this.onDone.invoke();
            break;
         }
         case 1: {
            SecondaryRouteEvent event = new SecondaryRouteEvent(this.request.route);
            this.navigate.invoke(event);
            this.onDone.invoke();
            break;
         }
         default: {
            TertiaryRouteEvent event = new TertiaryRouteEvent(this.request.route);
            this.navigate.invoke(event);
            this.onDone.invoke();
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
