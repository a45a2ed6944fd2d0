/*
 * Declares two accessors: c() returning f1_2 and d() returning j7.e_2.
 */
package androidx.lifecycle;

public interface k {

	f1_2 c();
	j7.e_2 d();
}
