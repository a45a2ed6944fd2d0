/*
 * Resumption frame for HolderState.addDevice, with fields for a device, a user, a handler and a
 * lock next to the usual label and result.
 */
package chat.notify;

import io.getstream.chat.android.models.Device;
import io.getstream.chat.android.models.User;

import continuations.ContinuationImpl;

import app.state4.HolderState;

import locks.LockHandle;

// Suspension state of adding a push device.
public final class SendPushContinuation extends ContinuationImpl {
    public Device device;
    public HolderState handler;
    public int label;
    public final HolderState owner;
    public User user;
    public LockHandle lock;
    public Object result;

    public SendPushContinuation(HolderState holderState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = holderState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume this passes null for both the device and the user, together with this frame,
        // after setting the label's sign bit.
        return this.owner.addDevice(null, null, this);
    }
}
