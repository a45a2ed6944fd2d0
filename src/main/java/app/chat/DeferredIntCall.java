/*
 * Wraps an Android error-log call as a Kotlin Function0 so it can run later: the constructor
 * captures tag, message and throwable, and invoke performs the call.
 */
package app.chat;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class DeferredIntCall implements Function0 {
    public final int kind;
    public final String first;
    public final String second;
    public final Throwable extra;

    public DeferredIntCall(String first, String second, Throwable extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        int val;
        // Every kind value takes the same path: Log.e with first as tag, second as message and
        // extra as throwable, with its int result boxed into the returned Object.
        switch (this.kind) {
            case 0:
                String second = this.second;
                Throwable extra = this.extra;
                val = Log.e(this.first, second, extra);
                break;
            default:
                String second1 = this.second;
                Throwable extra1 = this.extra;
                val = Log.e(this.first, second1, extra1);
                break;
        }
        return val;
    }
}
