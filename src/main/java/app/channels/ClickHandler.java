package app.channels;

import app.analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelKt;
import cy.c0_2;
import o10.e0_2;
import o10.r1_2;

public final class ClickHandler implements ry.a_2 {
   public final int kind;
   public final MessagingViewModel viewModel;

   public ClickHandler(MessagingViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Kind 0 launches MessagingTask variant 1 on the view model scope. Any other kind logs the
      // logout event first, then launches variant 2.
      switch (this.kind) {
         case 0: {
            MessagingViewModel viewModel = this.viewModel;
            e0_2.B(ViewModelKt.getViewModelScope(viewModel), r1_2.Y, null, new MessagingTask(viewModel, null, 1), 2);
            break;
         }
         default: {
            MessagingViewModel viewModel = this.viewModel;
            AnalyticsTracker analytics = viewModel.analytics;
            // The event is logged before the task is launched, so it is recorded whatever the task
            // does.
            AnalyticsEvent event = new AnalyticsEvent("settings_log_out", dy.u_2.X);
            ((AnalyticsLogger) analytics).log(event);
            e0_2.B(ViewModelKt.getViewModelScope(viewModel), null, null, new MessagingTask(viewModel, null, 2), 3);
            break;
         }
      }

      return c0_2.a;
   }
}
