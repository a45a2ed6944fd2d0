/*
 * Wraps a CancellableContinuation as a one-argument callback that resumes it with null.
 */
package io.ktor.client.engine.cio;

import cancellation.CancellableContinuation;

import core.Unit;

public final class m_2 implements functions.Function1 {
    public final int X;
    public final CancellableContinuation Y;

    public m_2(CancellableContinuation cancellableContinuation,int i) {
        this.X=i;
        this.Y=cancellableContinuation;
    }

    @Override // functions.Function1
    public Object invoke(Object obj) {
        // Both values of X take the same path: the Throwable argument is cast but never used, and
        // the continuation is resumed with null whatever the cause, including null.
        switch(this.X){
            case 0:
                CancellableContinuation cancellableContinuation=this.Y;
                Throwable cause=(Throwable)obj;
                cancellableContinuation.resume(null);
                return Unit.INSTANCE;
            default:
                CancellableContinuation cancellableContinuation2=this.Y;
                Throwable cause2=(Throwable)obj;
                cancellableContinuation2.resume(null);
                return Unit.INSTANCE;
        }
    }
}
