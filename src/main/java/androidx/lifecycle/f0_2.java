/*
 * Base observer wrapper. a(flag) tracks whether X is active and moves holder r0's count c by one.
 * It calls r0.g() when the count leaves 0 and r0.h() when the count returns to 0, then hands an
 * active wrapper to r0.c.
 */
package androidx.lifecycle;

public abstract class f0_2 {

	public final j0_2 X;
	public final g0_2 r0;
	public int Z;
	public boolean Y;

	public void b() {}
	public boolean c(x_2 lifecycleowner) {
		return false;
	}
	public abstract boolean d();

	public f0_2(g0_2 holder, j0_2 observer) {
		r0 = holder;
		Z = -1;
		this.X = observer;
	}

	public final void a(boolean flag) {
		if (flag == Y) {
			return;
		} else {
			Y = flag;
			int i = Y ? 1 : -1;
			int j = r0.c;
			r0.c = i + j;
			// r0.d blocks re-entry, so a nested call only moves c. The outer loop's recheck then
			// sees the new count, e.g. 0 to 1 calls g(), and a recheck with j=1 exits.
			if (!r0.d) {
				r0.d = true;
				// Keep reacting until the active count stops changing.
				do {
					try {
						int current = r0.c;
						if (j != current) {
							boolean becameInactive = j > 0 && current == 0;
							boolean becameActive = j == 0 && current > 0;
							if (becameActive) {
								r0.g();
							} else if (becameInactive) {
								r0.h();
							}
							j = current;
							continue;
						}
					} catch (Throwable throwable) {
						r0.d = false;
						throw throwable;
					}

					r0.d = false;
					break;
				} while (true);
			}
			if (Y) {
				r0.c(this);
			}
			return;
		}
	}
}
