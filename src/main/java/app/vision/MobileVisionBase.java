/*
 * Base for detectors that share a reference-counted SharedModel. Construction takes a reference
 * and queues a preload on the given executor. close also runs on lifecycle ON_DESTROY when the
 * object is registered as an observer. It cancels the token given to that preload and queues a
 * CallbackRunnable holding the model and a new Releasable on the model's task queue.
 */
package app.vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.chat7.TagLogger;
import app.messaging.MessageWrapper;

import cancellation.CancellationSource;

import checks.Checks;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.CallbackRunnable;
import models.SharedModel;
import tasks.AsyncResult;
import tasks.ListenerExecutors;
import tasks.Releasable;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {

  public static final TagLogger logger = new TagLogger("MobileVisionBase", "");
  public final AtomicBoolean closed = new AtomicBoolean(false);
  public final SharedModel detector;
  public final CancellationSource resourceHolder;
  public final Executor executor;

  public MobileVisionBase(SharedModel detector, Executor executor) {
    this.detector = detector;
    this.resourceHolder = new CancellationSource(21);
    this.executor = executor;
    // Taken before the preload is scheduled; close checks that this count is still positive before
    // queuing its task.
    detector.refCount.incrementAndGet();
    AsyncResult task =
        detector.callAfterLoad(
            executor, PreloadCallable.INSTANCE, (MessageWrapper) this.resourceHolder.token);
    // A preload failure is only logged, so it never makes construction fail.
    task.addFailureListener(ListenerExecutors.DEFAULT, PreloadFailureListener.INSTANCE);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override
  public synchronized void close() {
    // getAndSet makes any later close, manual or from the lifecycle, do nothing.
    if (!closed.getAndSet(true)) {
      this.resourceHolder.cancel();
      SharedModel detector = this.detector;
      Executor executor = this.executor;
      Checks.checkState(detector.refCount.get() > 0);
      Releasable releasable = new Releasable();
      CallbackRunnable callbackRunnable = new CallbackRunnable(22, detector, releasable);
      detector.taskQueue.submit(callbackRunnable, executor);
    }
  }
}
