/*
 * Wraps one Dependency in a final field named source, which is set once at construction.
 */
package coroutine.continuation;

import br.Dependency;

public final class DependencyHolder {
    public final Dependency source;

    public DependencyHolder(Dependency dependency) {
        this.source = dependency;
    }
}
