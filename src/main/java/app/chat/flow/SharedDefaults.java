/*
 * Holds two shared TextStyleHolder constants, each built on a ValueSupplier whose case 0 supplies
 * null.
 */
package app.chat.flow;

import app.uistate.TextStyleHolder;

public abstract class SharedDefaults {


    public static final TextStyleHolder nullValueFirst = new TextStyleHolder(new ValueSupplier(0));
    public static final TextStyleHolder nullValueSecond = new TextStyleHolder(new ValueSupplier(0));
}
