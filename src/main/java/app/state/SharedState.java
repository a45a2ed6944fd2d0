package app.state;

import coil.ImageLoader;
import coil.ImageLoaderFactory;

/**
 * Holds global mutable static slots for a Coil ImageLoaderFactory and ImageLoader.
 */
public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();

    public static ImageLoaderFactory store;
    public static ImageLoader listener;

}
