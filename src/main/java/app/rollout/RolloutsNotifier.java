/*
 * Runnable that delivers one RolloutsState to one subscriber, so the call can be posted to an
 * executor. Both switch branches call onRolloutsStateChanged with the same state, so the method
 * value does not change what happens.
 */
package app.rollout;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsNotifier implements Runnable {
  public final int method;
  public final RolloutsStateSubscriber subscriber;
  public final RolloutsState state;

  public RolloutsNotifier(RolloutsStateSubscriber subscriber, RolloutsState state, int method) {
    this.method = method;
    this.subscriber = subscriber;
    this.state = state;
  }

  @Override
  public final void run() {
    int method = this.method;
    RolloutsStateSubscriber subscriber = this.subscriber;
    RolloutsState state = this.state;
    switch (method) {
      case 0:
        subscriber.onRolloutsStateChanged(state);
        return;
      default:
        subscriber.onRolloutsStateChanged(state);
        return;
    }
  }
}
