package app.state;

import app.interceptor.b_2;

import lc.p_2;

public final class SharedState {
    /**
     * The fields are static, so every reference sees the same store and listener.
     */
    public static final SharedState INSTANCE = new SharedState();

    public static b_2 store;
    public static p_2 listener;

}
