/*
 * Resumption frame for LoadNotificationDataWorker.f: each resume stores the result, flags the
 * label's sign bit and calls f again with this frame. The frame also has fields for a cid, a type,
 * channel and message data and a worker reference, which sit beside the label and result.
 */
package chat.notify;

import io.getstream.chat.android.client.notifications.LoadNotificationDataWorker;

import continuations.ContinuationImpl;

// Suspension state of the worker's notification data loading.
public final class LoadNotificationDataContinuation extends ContinuationImpl {
    public Object channelData;
    public String cid;
    public int label;
    public Object messageData;
    public final LoadNotificationDataWorker worker;
    public String type;
    public LoadNotificationDataWorker workerRef;
    public Object result;

    public LoadNotificationDataContinuation(LoadNotificationDataWorker loadNotificationDataWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = loadNotificationDataWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.f(this);
    }
}
