/*
 * Forwards a value to callback b only when holder version g differs from the last delivered
 * version c, which starts at -1.
 */
package androidx.lifecycle;

public final class h0_2 implements j0_2 {

	public int c;
	public final g0_2 a;
	public final g0.g1_2 b;

	public h0_2(g0_2 holder, g0.g1_2 onChange) {
		c = -1;
		a = holder;
		b = onChange;
	}

	@Override
	public final void a(Object e) {
		int lastVersion = this.c;
		int version = a.g;
		if (lastVersion == version) {
			return;
		}
		this.c = version;
		this.b.a(e);
	}

}
