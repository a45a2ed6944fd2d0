package app.result;

import results.Result;

/**
 * Called with the final Result when a call started by enqueue completes.
 */
public interface CompletionListener {
    void onComplete(Result arg);
}
