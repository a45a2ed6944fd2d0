/*
 * Callback interface that receives a call's Result through onComplete.
 */
package app.result;

import io.getstream.result.Result;

public interface CompletionListener {
    void onComplete(Result arg);
}
