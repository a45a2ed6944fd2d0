package app.di2;

import cy.q_2;

import app.chat4.dc_2;

import java.io.File;

import app.searchscreen.ServiceFactory;

public abstract class StoragePaths {
    /**
     * Neither file has an initializer, so both are null until assigned.
     */
    public static File filesDirectory;
    public static File cacheDirectory;
    /**
     * Each field passes its own index, 19 to 22, to ServiceFactory. The wrappers are built when
     * this class loads.
     */
    public static final q_2 lazyService19 = dc_2.e(new ServiceFactory(19));
    public static final q_2 lazyService20 = dc_2.e(new ServiceFactory(20));
    public static final q_2 lazyService21 = dc_2.e(new ServiceFactory(21));
    public static final q_2 lazyService22 = dc_2.e(new ServiceFactory(22));
}
