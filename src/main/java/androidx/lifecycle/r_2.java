/*
 * Abstract lifecycle whose c() seeds a state from b() and registers an m_2 kind-0 observer that
 * pushes each event's a() into that state. It then returns the state wrapped in r10.t0_2.
 */
package androidx.lifecycle;

public abstract class r_2 {

	public final h1_2 a = new h1_2();

	public r_2() {}

	public abstract void a(w_2 observer);
	public abstract q_2 b();

	public r10.t0_2 c() {
		r10.i1_2 mutableState = r10.n_2.b(b());
		a(new m_2(0, mutableState));
		return new r10.t0_2(mutableState);
	}

	public abstract void d(w_2 observer);
}
