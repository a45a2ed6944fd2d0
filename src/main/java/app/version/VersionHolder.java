/*
 * Holds a set that VersionSet uses both as data and as the lock it synchronizes on. Either
 * constructor argument yields an empty HashSet.
 */
package app.version;

import java.util.HashSet;

public final class VersionHolder {
    public static volatile VersionHolder instance = null;
    public final HashSet set;

    public VersionHolder(int i) {
        switch (i) {
            case 1:
                HashSet hashSet = new HashSet();
                this.set = hashSet;
                return;
            default:
                this.set = new HashSet();
                return;
        }
    }
}
