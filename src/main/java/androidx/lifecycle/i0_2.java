/*
 * j stores value e, bumps version g and calls c(null). k stores into pending slot f from any
 * thread, and posts runnable j to the main looper only if f still held sentinel k.
 */
package androidx.lifecycle;

import android.os.Looper;

public class i0_2 extends g0_2 {

	@Override
	public void j(Object itemvalue) {
		a("setValue");
		g++;
		e = itemvalue;
		c(null);
	}

	public final void k(Object itemvalue) {
		boolean flag;
		synchronized (a) {
			flag = f == g0_2.k;
			f = itemvalue;
		}
		// A post is already pending; it will deliver the newest value.
		if (!flag) {
			return;
		} else {
			o.a_2 executorholder = o.a_2.b();
			c0_2 postvaluerunnable = j;
			o.b_2 maintheadexecutor = executorholder.a;
			if (maintheadexecutor.c == null) {
				Object obj = maintheadexecutor.a;
				synchronized (obj) {
					if (maintheadexecutor.c == null) {
						// The handler is created lazily, and the repeated null check under the
						// lock stops a second creation.
						maintheadexecutor.c = o.b_2.b(Looper.getMainLooper());
					}
				}
			}
			maintheadexecutor.c.post(postvaluerunnable);
			return;
		}
	}

	public i0_2() {
	}
	public i0_2(Object obj) {
		super(obj);
	}
}
