/*
 * Builds a version string. The entries given at construction are joined once, and toFullString
 * appends whatever the holder's set contains at call time.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class VersionSet {
    public final VersionHolder source;
    public final String versionString;

    public VersionSet(Set set, VersionHolder versionHolder) {
        this.versionString = joinVersions(set);
        this.source = versionHolder;
    }

    /**
     * Joins entries as name/version in iteration order, with one space between them and none at
     * the end. For example, {a/1, b/2} gives "a/1 b/2" and an empty set gives "". Elements must be
     * LibraryVersion, or the cast throws.
     */
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String toFullString() {
        String base = this.versionString;
        VersionHolder versionHolder = this.source;
        Set registered;
        synchronized (versionHolder.set) {
            registered = Collections.unmodifiableSet(versionHolder.set);
        }
        // With an empty holder set, the base string is returned alone, without a trailing space.
        if (registered.isEmpty()) {
            return base;
        }
        StringBuilder sb = new StringBuilder().append(base).append(' ');
        Set current;
        synchronized (versionHolder.set) {
            current = Collections.unmodifiableSet(versionHolder.set);
        }
        return sb.append(joinVersions(current)).toString();
    }
}
