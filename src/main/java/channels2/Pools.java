/*
 * Two shared static BufferPool instances, created once when the class loads.
 */
package channels2;

import pooling.BufferPool;

public abstract class Pools {

    public static final BufferPool firstPool = new BufferPool(1000, 3);
    public static final BufferPool secondPool = new BufferPool(1000, 2);
}
