/*
 * Bridges callback hooks to a coroutine that consumes events through a channel. n opens a channel
 * and launches a ChatSuspendTask2 job in scope, but only when j() holds. m pushes each event
 * object into that channel, and l finishes the sequence. k cancels the channel and the job and
 * clears the shared fields. The channel, job and pending flag are the state linking these calls,
 * so they must be reset together.
 */
package activity;

import app.chat.ChatSuspendTask2;

import app.back.d0_2;

import app.chat4.tf_2;

import java.util.concurrent.CancellationException;

import o10.CoroutineScope;
import o10.e0_2;
import o10.n1_2;
import o10.v1_2;

import q10.BufferOverflow;
import q10.Channel;
import q10.SendChannel;

import ry.Function2;

public final class BackCallbackHandler extends d.b_2 {
    public final CoroutineScope scope;

    /**
     * Set by n when it opens a sequence and cleared by l and k. It lets l tell a sequence that n
     * started from a stale channel left over from earlier.
     */
    public boolean pending;
    public v1_2 job;
    public Channel channel;

    public BackCallbackHandler(CoroutineScope scope, CallbackHost callbackHost) {
        super(callbackHost);
        this.scope = scope;
        // Until it is replaced, this action runs case 2 of ChoreographerJob, which throws "request
        // not implemented" when invoked.
        this.action = new ChoreographerJob(2, null, 0);
    }

    public Function2 action;

    @Override
    public final void k() {
        Channel channel = this.channel;
        if (channel != null) {
            // The channel is cancelled with an "onBack cancelled" CancellationException first,
            // then the job is cancelled. All three fields are cleared afterwards.
            channel.f(new CancellationException("onBack cancelled"), true);
        }
        n1_2 job = this.job;
        if (job != null) {
            job.k(null);
        }
        this.channel = null;
        this.job = null;
        this.pending = false;
    }

    @Override
    public final void l() {
        // A channel that is present while pending is already false belongs to an earlier, finished
        // sequence, so it is discarded before continuing.
        if (this.channel != null && !this.pending) {
            k();
        }
        // With no channel, for example because j() was false when n ran, l creates the channel and
        // the job itself so the finishing call still reaches a consumer.
        if (this.channel == null) {
            this.pending = false;
            // BufferOverflow.SUSPEND makes senders wait rather than drop events when the buffer is
            // full.
            this.channel = tf_2.a(-2, 4, BufferOverflow.SUSPEND);
            ChatSuspendTask2 chatSuspendTask2 = new ChatSuspendTask2(this, null, 8);
            this.job = e0_2.B(this.scope, null, null, chatSuspendTask2, 3);
        }
        Channel channel = this.channel;
        if (channel != null) {
            channel.l(null);
        }
        this.pending = false;
    }

    @Override
    public final void m(b.a_2 a_) {
        SendChannel sendChannel = this.channel;
        // Events that arrive while no channel is open are ignored.
        if (sendChannel != null) {
            sendChannel.s(a_);
        }
    }

    @Override
    public final void n() {
        k();
        // Running k first means a repeated start never leaves two jobs running. A new sequence
        // opens only while j() holds.
        if (super.j()) {
            this.pending = true;
            this.channel = tf_2.a(-2, 4, BufferOverflow.SUSPEND);
            ChatSuspendTask2 chatSuspendTask2 = new ChatSuspendTask2(this, null, 8);
            this.job = e0_2.B(this.scope, null, null, chatSuspendTask2, 3);
        }
    }

    /**
     * Updates status of `enabled`.
     */
    public final void setEnabled(boolean z) {
        // Disabling tears down the job only when j() holds and the job is not yet finished (e()
        // returns false). The b and c flags are updated in every case.
        if (!z && super.j()) {
            n1_2 job = this.job;
            if (job != null && !job.e()) {
                k();
            }
        }
        ((d0_2) this.b).f(z);
        ((d.a_2) this.c).f(z);
    }

}
