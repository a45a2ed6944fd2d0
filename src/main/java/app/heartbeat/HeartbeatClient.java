/*
 * Schedules heartbeat work from HeartbeatTask on the given executor. getPayload asks for method 0,
 * which returns the encoded payload, and flush asks for method 1, which queues a store update for
 * the current user agent. Both check connectivity first and skip the executor when offline. The
 * store, built from the context and persistence key, is shared with the tasks, which lock this
 * client while they use it.
 */
package app.heartbeat;

import android.content.Context;

import app.chat.support.TaskUtils;

import app.chat4.ConnectivityUtils;

import app.datastore.DataStore;

import app.storage.StoreFactory;

import app.analytics.AnalyticsHolder;

import app.tasks.Task;

import java.util.Set;
import java.util.concurrent.Executor;

/** Implementation for {@link HeartbeatService} & {@link SplashController}. */
public final class HeartbeatClient implements HeartbeatService, SplashController {
  public final DataStore store;
  public final Set pending;
  public final Executor executor;
  public final AnalyticsHolder userProvider;
  public final Context context;

  public HeartbeatClient(
          Context context,
          String persistenceKey,
          Set heartbeatInfos,
          AnalyticsHolder userAgentProvider,
          Executor executor) {
    StoreFactory factory = new StoreFactory(context, persistenceKey);
    this.store = new DataStore(factory);
    this.pending = heartbeatInfos;
    this.executor = executor;
    this.userProvider = userAgentProvider;
    this.context = context;
  }

  // Builds the encoded heartbeat payload on the executor
  public final Task getPayload() {
    if (!ConnectivityUtils.isConnected(context)) {
      // When offline the caller gets the task from TaskUtils.forResult("") instead of a payload,
      // and no stored heartbeat is read.
      return TaskUtils.forResult("");
    }
    HeartbeatTask heartbeatTask = new HeartbeatTask(this, 0);
    return TaskUtils.submit(this.executor, heartbeatTask);
  }

  @Override
  public final void flush() {
    // flush schedules nothing when the heartbeatInfos set is empty or the device is offline;
    // because it is void, callers get no task back either way.
    if (pending.size() <= 0) {
      TaskUtils.forResult(null);
      return;
    }
    if (!ConnectivityUtils.isConnected(context)) {
      TaskUtils.forResult(null);
      return;
    }
    HeartbeatTask heartbeatTask = new HeartbeatTask(this, 1);
    TaskUtils.submit(this.executor, heartbeatTask);
  }
}
