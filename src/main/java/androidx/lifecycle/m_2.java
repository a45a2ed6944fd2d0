/*
 * Lifecycle observer that dispatches on kind X to push each event into target Y. Kinds 0 and 2
 * forward the result of event.a(), kind 1 toggles a flag, and any other kind drives a boolean
 * flow.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.Iterator;

public final class m_2 implements v_2 {

	public final int X;
	public final Object Y;

	public m_2(int kind, Object target) {
		this.X = kind;
		this.Y = target;
	}

	@Override
	public final void k(x_2 lifecycleowner, p_2 event) {
		switch(X) {
			case 0:
				((r10.i1_2) Y).k(null, event.a());
				break;

			case 1:
				na.a_2 tracker1 = (na.a_2) Y;
				if (event == p_2.ON_START) {
					tracker1.h = true;
				}
				if (event == p_2.ON_STOP) {
					tracker1.h = false;
				}
				break;

			case 2:
				x9.e_2 holder = (x9.e_2) Y;
				holder.q = event.a();
				if (holder.c != null) {
					// Entries are visited only when holder.c is non-null. Each one gets event.a()
					// in two fields and then has b() called.
					ArrayList entries = (ArrayList) dy.p_2.t0(holder.f);
					Iterator iterator = entries.iterator();

					while (iterator.hasNext()) {
						u9.j entry = (u9.j) iterator.next();
						x9.c_2 lifecycle = entry.v0;
						lifecycle.a.r0 = event.a();
						lifecycle.d = event.a();
						lifecycle.b();
					}
				}
				break;

			default:
				t2.n1_2 flow = (t2.n1_2) Y;
				boolean flag = true;
				switch(event) {
					case ON_START:
						break;
					case ON_STOP:
						flag = false;
						break;
					// Events other than start and stop re-set the flow to the value read from
					// flow.X.
					default:
						flag = ((Boolean) flow.X.getValue()).booleanValue();
						break;
				}
				flow.setValue(flag);
		}
	}

}
