/*
 * When a watched task succeeds, maps that task's ChoiceData result to a RolloutsState through the
 * config's mapper. It then posts a RolloutsNotifier to the config's executor, which hands the
 * state to the subscriber.
 */
package app.rollout;

import android.util.Log;

import app.chat7.RolloutsConfig;

import app.chat7.RolloutsMapper;

import app.errors.SubscriberException;

import app.choices.ChoiceData;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class RolloutsStateListener implements OnSuccessListener {
  public final RolloutsConfig config;
  public final Task task;
  public final RolloutsStateSubscriber subscriber;

  public RolloutsStateListener(RolloutsConfig config, Task task, RolloutsStateSubscriber subscriber) {
    this.config = config;
    this.task = task;
    this.subscriber = subscriber;
  }

  @Override
  public final void onSuccess(Object obj) {
    RolloutsConfig rolloutsConfig = this.config;
    Task task = this.task;
    RolloutsStateSubscriber subscriber = this.subscriber;
    // The argument is cast to ChoiceData, so a value of another type throws ClassCastException,
    // but the published state comes from task.getResult().
    ChoiceData choiceData = (ChoiceData) obj;
    try {
      ChoiceData choiceData2 = (ChoiceData) task.getResult();
      // A null task result publishes nothing.
      if (choiceData2 == null) {
        return;
      }
      RolloutsState rolloutsState = ((RolloutsMapper) rolloutsConfig.mapper).toUpdate(choiceData2);
      ((Executor) rolloutsConfig.executor).execute(new RolloutsNotifier(subscriber, rolloutsState, 1));
    } catch (SubscriberException e2) {
      // A SubscriberException from mapping or dispatch is logged as a warning and swallowed, so
      // this listener stays usable for later changes; other exceptions propagate.
      Log.w(
              "FirebaseRemoteConfig",
              "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
              e2);
    }
  }
}
