/*
 * Lifecycle observer whose behaviour is picked by kind X. For any kind other than 0 it demands
 * ON_CREATE as the event, unregisters itself from the owner's lifecycle, then calls b() on target
 * Y cast to x0_2.
 */
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public final class e_2 implements v_2 {

	public final int X;
	public final Object Y;

	public e_2(int kind, Object target) {
		this.X = kind;
		this.Y = target;
	}

	@Override
	public final void k(x_2 lifecycleowner, p_2 event) {
		switch(X) {
			case 0:
				Map map = new HashMap();

				j[] entry = (j[]) Y;

				if (entry.length > 0) {
					j first = entry[0];
					throw null;
				}
				if (entry.length > 0) {
					j first = entry[0];
					throw null;
				}
				return;
			default:
				if (event != p_2.ON_CREATE) {
					String msg = "Next event must be ON_CREATE, it was " + event;
					throw new IllegalStateException(msg.toString());
				}
				// Unregistering before calling b means a throw from b still leaves this observer
				// removed.
				lifecycleowner.k().d(this);
				((x0_2) this.Y).b();
		}
	}

}
