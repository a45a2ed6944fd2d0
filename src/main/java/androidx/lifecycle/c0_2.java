/*
 * Takes and resets the holder's pending value f under lock a, then passes the value to j outside
 * the lock.
 */
package androidx.lifecycle;

public final class c0_2 implements Runnable {
	public final g0_2 X;

	public c0_2(g0_2 holder) {
		X = holder;
	}

	@Override
	public final void run() {
		Object obj;
		synchronized (X.a) {
			obj = X.f;
			X.f = g0_2.k;
		}
		X.j(obj);
	}

}
