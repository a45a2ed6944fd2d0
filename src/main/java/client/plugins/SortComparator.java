package client.plugins;

import app.chat.support.CharsetUtils;
import app.chat.support.CompareUtils;

import cy.Pair;

import java.nio.charset.Charset;
import java.util.Comparator;

/**
 * Kind 0 orders charsets by key; any other kind orders pairs by their second value, largest first.
 */
public final class SortComparator implements Comparator {
    public final int $r8$classId;

    public SortComparator(int i) {
        this.$r8$classId = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.$r8$classId;
        switch (i) {
            case 0:
                // Kind 0 throws ClassCastException if either argument is not a Charset.
                return CompareUtils.compare(CharsetUtils.key((Charset) obj), CharsetUtils.key((Charset) obj2));
            default:
                // Arguments are swapped so larger second values sort first, e.g. 0.9 before 0.5.
                return CompareUtils.compare((Float) ((Pair) obj2).second, (Float) ((Pair) obj).second);
        }
    }
}
