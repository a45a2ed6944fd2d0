/*
 * Supplies an ht.i_2 state through its single getter.
 */
package app.network.interceptor;

public interface StateSource {
    ht.i_2 getState();
}
