/*
 * Adapts a Throwable callback to act on one stored io.ktor.utils.io.m_2 value, with X choosing
 * among four behaviors.
 */
package io.ktor.client.engine.cio;

import core.Unit;

import io.ktor.utils.io.p0_2;

public final class o_2 implements functions.Function1 {
    public final int X;
    public final io.ktor.utils.io.m_2 Y;

    public o_2(io.ktor.utils.io.m_2 channel,int i) {
        this.X=i;
        this.Y=channel;
    }

    @Override // functions.Function1
    public Object invoke(Object obj) {
        // Case 0 always hands the cause, even null, to p0_2.e.
        switch(this.X){
            case 0:
                Throwable cause=(Throwable)obj;
                p0_2.e(this.Y,cause);
                return Unit.INSTANCE;
            // Cases 1, 2 and the default do nothing for a null cause; case 1 passes any non-null
            // cause straight to a.
            case 1:
                Throwable cause2=(Throwable)obj;
                if(cause2!=null){
                    this.Y.a(cause2);
                }
                return Unit.INSTANCE;
            // Case 2 calls a only when i() returns false; any X other than 0, 1 or 2 does the same
            // but checks c() instead.
            case 2:
                Throwable cause3=(Throwable)obj;
                if(cause3!=null){
                    io.ktor.utils.io.m_2 channel=this.Y;
                    if(!channel.i()){
                        channel.a(cause3);
                    }
                }
                return Unit.INSTANCE;
            default:
                Throwable cause4=(Throwable)obj;
                if(cause4!=null){
                    io.ktor.utils.io.m_2 channel2=this.Y;
                    if(!channel2.c()){
                        channel2.a(cause4);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
