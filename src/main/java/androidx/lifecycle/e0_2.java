/*
 * Ties observer X to lifecycle owner s0, which counts as active from STARTED onward. On each
 * lifecycle event it either hands X to holder.i once the owner is DESTROYED, or refreshes the
 * active flag through f0_2.a.
 */
package androidx.lifecycle;

public final class e0_2 extends f0_2 implements v_2 {
	public final x_2 s0;

	public final g0_2 t0;

	public e0_2(g0_2 holder, x_2 lifecycleowner, j0_2 observer) {
		super(holder, observer);
		this.t0 = holder;
		s0 = lifecycleowner;
	}

	@Override
	public final void b() {
		s0.k().d(this);
	}

	@Override
	public final boolean c(x_2 lifecycleowner) {
		return s0 == lifecycleowner;
	}

	@Override
	public final boolean d() {
		// Enum compareTo follows declaration order, so states declared after STARTED also count as
		// active.
		return s0.k().b().compareTo(q_2.STARTED) >= 0;
	}

	@Override
	public final void k(x_2 lifecycleowner, p_2 event) {
		x_2 lifecycleowner1 = s0;
		q_2 state = lifecycleowner1.k().b();
		if (state == q_2.DESTROYED) {
			t0.i(X);
			return;
		}
		// Repeat until the state stops changing while the active flag is updated.
		for (q_2 state1 = null; state1 != state;) {
			a(d());
			state1 = state;
			state = lifecycleowner1.k().b();
		}
	}
}
