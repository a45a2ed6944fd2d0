/*
 * Splits a flat int index into a page and a slot, and getValue and setValue use the same split.
 * asFlow walks the values through PageValueIterator.
 */
package channels2;

import listutil.GeneratedSequence;

import java.util.ArrayList;

public final class PageTable {

    // Values are stored in pages of 768 ints each.
    public ArrayList pages;

    public final int getValue(int index) {
        // Example: index 1000 reads page 1, slot 232; that page must already be in pages.
        final int[] page = (int[]) this.pages.get(index / 768);
        final int intValue = page[index % 768];
        return intValue;
    }

    public final GeneratedSequence asFlow() {
        return new GeneratedSequence(new PageValueIterator(this, null));
    }

    public final void setValue(int index, int value) {
        final int[] page = (int[]) this.pages.get(index / 768);
        page[index % 768] = value;
    }
}
