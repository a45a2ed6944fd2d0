package app.rollout;

import app.updates.RolloutsUpdate;

import app.subscribers.RolloutsSubscriber;

/**
 * Delivers one rollouts update to a subscriber when run.
 */
public final class RolloutsNotifier implements Runnable {
  public final int method;
  public final RolloutsSubscriber subscriber;
  public final RolloutsUpdate state;

  public RolloutsNotifier(RolloutsSubscriber subscriber, RolloutsUpdate state, int method) {
    this.method = method;
    this.subscriber = subscriber;
    this.state = state;
  }

  @Override
  public final void run() {
    int method = this.method;
    RolloutsSubscriber subscriber = this.subscriber;
    RolloutsUpdate state = this.state;
    // Every method value makes the same onUpdate call, so the number never changes the outcome.
    switch (method) {
      case 0:
        subscriber.onUpdate(state);
        return;
      default:
        subscriber.onUpdate(state);
        return;
    }
  }
}
