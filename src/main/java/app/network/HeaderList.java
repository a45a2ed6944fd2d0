/*
 * Mutable holder for a content type, a growable header list and a parts list that starts as
 * Defaults.PARTS.
 */
package app.network;

import java.util.ArrayList;
import java.util.List;

public final class HeaderList {
    public String contentType;
    public final ArrayList headers = new ArrayList<>();
    public List parts = Defaults.PARTS;
}
