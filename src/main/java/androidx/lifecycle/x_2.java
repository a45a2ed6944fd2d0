/*
 * Anything exposing an r_2 lifecycle through its single method k().
 */
package androidx.lifecycle;

public interface x_2 {

	r_2 k();
}
