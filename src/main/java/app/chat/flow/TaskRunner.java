/*
 * Runs work with a MeasureHost and a BaseContinuation, returning an Object.
 */
package app.chat.flow;

import iy.BaseContinuation;

public interface TaskRunner {
    Object run(MeasureHost host, BaseContinuation continuation);
}
