/*
 * Plain-text settings: a set of charsets kept in insertion order, a charset-to-quality map also in
 * insertion order, and a response fallback charset fixed to UTF-8.
 */
package client.plugins;

import h10.Charsets;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class TextConfig {
    public final LinkedHashSet charsets = new LinkedHashSet();
    public final LinkedHashMap charsetQuality = new LinkedHashMap();
    public final Charset responseCharsetFallback;

    public TextConfig() {
        Charset Charsets_UTF_8 = Charsets.UTF_8;
        
        this.responseCharsetFallback = Charsets_UTF_8;
    }
}
