/*
 * Schedules socket connection work on the app scope. startConnecting and scheduleReconnect each
 * cancel their own previous job before launching a replacement, so each of those fields ends up
 * holding only the newest job, and cancelJobs cancels every stored job. scheduleReconnect raises
 * retryCount on every call and derives a random delay from it, in a window that widens and shifts
 * as the count grows.
 */
package chat.connection;

import app.animation.NetworkProvider;

import app.chat.ConnectBlock;

import app.chat.support.ComposeUtilsKt;

import animation.transition.LiveLocationUpdateCoroutine;

import calls.CallSuspendLambda;

import core.Lazy;

import logging.LogFilter;
import logging.LogLevel;
import logging.TaggedLogger;

import jobs.CancellableJob;
import jobs.CoroutineJob;
import jobs.CoroutineLauncher;

import util.HashUtils;

import scopes.AppScope;

public final class SocketMonitor {

    public final AppScope appScope;
    public CoroutineJob connectJob;

    public final Lazy logger;

    public final CallSuspendLambda longFlow;
    public long lastDelay;
    /**
     * Counts reconnect attempts; scheduleReconnect reads it before incrementing it, and this class
     * never lowers it.
     */
    public int retryCount;

    public final NetworkProvider networkProvider;
    public CoroutineJob reconnectJob;
    public CoroutineJob waitJob;

    public SocketMonitor(AppScope appScope, NetworkProvider networkProvider, CallSuspendLambda longFlow) {
        this.appScope = appScope;
        this.networkProvider = networkProvider;
        this.longFlow = longFlow;
        this.logger = ComposeUtilsKt.lazyLogger(this, "Chat:SocketMonitor");
    }

    public final void startConnecting() {
        CancellableJob previousJob = this.connectJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        ConnectBlock connectBlock = new ConnectBlock(this, null, 2);
        this.connectJob = CoroutineLauncher.launch(this.appScope, null, null, new LiveLocationUpdateCoroutine(10000L, connectBlock, null), 3);
    }

    public final void scheduleReconnect() {
        CancellableJob previousJob = this.reconnectJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        int attempt = this.retryCount;
        this.retryCount = attempt + 1;
        // Random delay inside a window that grows per attempt, capped at 25 s.
        int maxDelay = Math.min(attempt * 2000 + 500, 25000);
        // For example, attempt 0 gives 250 to 500 ms, attempt 3 gives 4000 to 6500 ms and attempt
        // 13 gives 24000 to 25000 ms; from attempt 14 both bounds are 25000, so the delay is
        // exactly 25000.
        int minDelay = Math.min(Math.max(250, (attempt - 1) * 2000), 25000);
        // Math.random stays below 1, so the floored delay stays under maxDelay whenever the window
        // is not empty.
        long delay = (long) Math.floor(Math.random() * (maxDelay - minDelay) + minDelay);
        TaggedLogger taggedLogger = (TaggedLogger) this.logger.getValue();
        LogFilter logFilter = taggedLogger.filter;
        String tag = taggedLogger.tag;
        LogLevel logLevel = LogLevel.INFO;
        // The message is built only when INFO is loggable for this tag.
        if (logFilter.isLoggable(logLevel, tag)) {
            taggedLogger.sink.log(logLevel, tag, HashUtils.concat(delay, "Next connection attempt in ", " ms"), null);
        }
        ReconnectBlock reconnectBlock = new ReconnectBlock(this, null, 1);
        this.reconnectJob = CoroutineLauncher.launch(this.appScope, null, null, new LiveLocationUpdateCoroutine(delay, reconnectBlock, null), 3);
    }

    /**
     * Cancels each job that is not null but leaves the job fields and retryCount as they were.
     */
    public final void cancelJobs() {
        CancellableJob coroutineJob = this.reconnectJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        CancellableJob coroutineJob2 = this.waitJob;
        if (coroutineJob2 != null) {
            coroutineJob2.cancel(null);
        }
        CancellableJob coroutineJob3 = this.connectJob;
        if (coroutineJob3 != null) {
            coroutineJob3.cancel(null);
        }
    }
}
