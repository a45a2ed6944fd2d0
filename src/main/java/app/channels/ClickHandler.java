/*
 * Click callback bound to a MessagingViewModel; kind picks the action. Kind 0 launches
 * MessagingTask with third argument 1 in the view model's scope. Any other kind first records a
 * settings_log_out analytics event, then launches MessagingTask with third argument 2.
 */
package app.channels;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements Function0 {
   public final int kind;
   public final MessagingViewModel viewModel;

   public ClickHandler(MessagingViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            MessagingViewModel viewModel = this.viewModel;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessagingTask(viewModel, null, 1));
            break;
         }
         default: {
            MessagingViewModel viewModel = this.viewModel;
            AnalyticsTracker analytics = viewModel.analytics;
            // The event is logged synchronously before the launch, so it is recorded even if the
            // launched task later fails; it carries an empty parameter list.
            AnalyticsEvent event = new AnalyticsEvent("settings_log_out", CollectionsKt.emptyList());
            analytics.log(event);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessagingTask(viewModel, null, 2));
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
