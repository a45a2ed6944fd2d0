/*
 * Groups three screen-level click callbacks into one value with value-based equality. Two
 * instances with equal callbacks compare equal and hash the same.
 */
package app.searchscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * State holder for screen-level interactions.
 * Groups the event handlers of the search screen.
 */
public final class SearchScreenInteraction {

    public final Function0<Unit> onScanClick;
    public final Function0<Unit> goBack;
    public final Function0<Unit> onPayment;

    public SearchScreenInteraction(Function0<Unit> onScanClick, Function0<Unit> goBack, Function0<Unit> onPayment) {
        this.onScanClick = onScanClick;
        this.goBack = goBack;
        this.onPayment = onPayment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchScreenInteraction)) {
            return false;
        }
        SearchScreenInteraction that = (SearchScreenInteraction) o;
        // Compares all three callbacks with their own equals. Every field is dereferenced, so each
        // one is expected to be non-null.
        return onScanClick.equals(that.onScanClick) && goBack.equals(that.goBack) && onPayment.equals(that.onPayment);
    }

    @Override
    public final int hashCode() {
        // This is the usual 31-multiplier combination in field order, so it matches equals, which
        // compares the same three fields.
        return (((onScanClick.hashCode() * 31) + goBack.hashCode()) * 31) + onPayment.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchScreenInteraction(onScanClick=" + onScanClick + ", goBack=" + goBack + ", onPayment=" + onPayment + ")";
    }
}
