/*
 * A NavRoute subtype with no members of its own.
 */
package channels2;

import screens.NavRoute;

public final class WindowHostView extends NavRoute {
}
