/*
 * A call that yields a Result: run blocking, queued with an optional listener, cancelled, or
 * awaited in a coroutine.
 */
package app.result;

import kotlin.coroutines.Continuation;

import io.getstream.result.Result;

public interface Call {
    Result execute();

    void enqueue();
    void enqueue(CompletionListener callback);

    void cancel();

    Object await(Continuation cont);
}
