/*
 * Keeps named AutoCloseable values in the l7.d_2 store a, guarding its map b and list c with the
 * store's lock object a. Once b() sets flag d, the entries are released, and later additions are
 * handed straight to l7.d_2.a instead of being stored.
 */
package androidx.lifecycle;

import java.util.Collection;

public abstract class c1_2 {

	public final l7.d_2 a = new l7.d_2();

	public c1_2() {
	}

	public final void a(String s, AutoCloseable autocloseable) {
		l7.d_2 store = this.a;
		if (store != null) {
			if (store.d) {
				l7.d_2.a(autocloseable);
			} else {
				AutoCloseable obj1;
				Object obj = store.a;
				synchronized (obj) {
					obj1 = (AutoCloseable) store.b.put(s, autocloseable);
				}
				// The replaced entry is closed outside the lock.
				l7.d_2.a(obj1);
			}
		}
	}

	/**
	 * d() runs on every call, even when the store was already cleared and nothing is released
	 * again.
	 */
	public final void b() {
		l7.d_2 obj = a;
		if (obj != null && !obj.d) {
			obj.d = true;
			Object obj1 = obj.a;
			synchronized (obj1) {
				for (AutoCloseable value : (Collection<AutoCloseable>) obj.b.values()) {
					l7.d_2.a(value);
				}
				for (Object e : obj.c) {
					l7.d_2.a((AutoCloseable) e);
				}
				obj.c.clear();
			}
		}
		d();
	}

	public final AutoCloseable c(String key) {
		Object autoCloseable = null;
		l7.d_2 store = this.a;
		if (store != null) {
			Object obj = store.a;
			synchronized (obj) {
				autoCloseable = store.b.get(key);
			}
		}
		return (AutoCloseable) autoCloseable;
	}

	public void d() {}
}
