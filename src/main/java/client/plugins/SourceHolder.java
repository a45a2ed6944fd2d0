/*
 * Wraps one ReportingSuspendLambda, fixed at construction, so it can be passed around as a value.
 */
package client.plugins;

import coroutine.ReportingSuspendLambda;

public final class SourceHolder {
    public final ReportingSuspendLambda source;

    public SourceHolder(ReportingSuspendLambda reportingSuspendLambda) {
        this.source = reportingSuspendLambda;
    }
}
