/*
 * Resumption frame for Dependency.resolve. It records the result, marks the sign bit of
 * resultState, and calls resolve again with a null first argument and itself.
 */
package dependency;

import iy.ContinuationImpl;

public final class DependencyContinuation extends ContinuationImpl {

    public Object result;

    public int resultState;

    public final Dependency dependency;

    public DependencyContinuation(Dependency dependency, ContinuationImpl continuation) {
        super(continuation);
        this.dependency = dependency;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return dependency.resolve(null, this);
    }
}
