/*
 * At class load, picks the pool once: yt.d_2 when the system property
 * ktor.internal.cio.disable.chararray.pooling parses as true, otherwise uu.a_2(4096, 4). A missing
 * property counts as false.
 */
package ktor.textio;

import app.buffer.e_2;

public abstract class BufferPoolHolder {
    public static final e_2 pool;

    static {
        String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        boolean parseBoolean = property != null ? Boolean.parseBoolean(property) : false;
        pool = parseBoolean ? new yt.d_2() : new uu.a_2(4096, 4);
    }
}
