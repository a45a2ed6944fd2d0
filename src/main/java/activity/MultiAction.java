/*
 * An undo action for registrations: a removes value from owner in one of seventeen ways, chosen by
 * kind (0 to 15, plus a default). The removals detach callbacks, listeners, map entries, component
 * callbacks and observers, or clear held state. Both objects are cast inside each branch, so kind
 * must match the pair given to the constructor, or a throws ClassCastException.
 */
package activity;

import android.content.Context;
import android.view.View;

import app.animation.PreviewEntry;
import app.animation.PreviewKey;
import app.animation.PreviewState;
import app.animation.PreviewValue;
import app.animation.StateListener;
import app.animation.StateRegistry;
import app.ui.components2.CookieFlushObserver;
import app.ui2.ParamsMap;

import java.util.List;
import java.util.WeakHashMap;

import ry.Function1;

public final class MultiAction implements t2.g0_2 {
    public final int kind;
    public final Object owner;
    public final Object value;

    public MultiAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.value = obj2;
    }

    @Override
    public final void a() {
        int kind = this.kind;
        Object value = this.value;
        Object owner = this.owner;
        switch (kind) {
            // Kinds 0 and 1 pass the result callback or the back callback to owner's b.
            case 0:
                ((d.c_2) owner).b((ActivityResultCallback) value);
                return;
            case 1:
                ((d.c_2) owner).b((BackCallbackHandler) value);
                return;
            case 2:
                ((StateRegistry) owner).listeners.remove((StateListener) value);
                return;
            case 3:
                ((PreviewState) owner).nested.remove((PreviewState) value);
                return;
            case 4:
                // Keys change only when the entry's state currently holds a PreviewValue. A null
                // value leaves them as they are.
                PreviewState previewState = (PreviewState) owner;
                // getClass forces a NullPointerException if owner is null, before the state is
                // read.
                previewState.getClass();
                PreviewValue previewValue = (PreviewValue) ((PreviewEntry) value).state.getValue();
                if (previewValue != null) {
                    previewState.keys.remove(previewValue.key);
                    return;
                }
                return;
            case 5:
                ((PreviewState) owner).keys.remove((PreviewKey) value);
                return;
            case 6:
                ((androidx.lifecycle.x_2) owner).k().d((b.d_2) value);
                return;
            // Kinds 7 and 8 unregister from the application context reached through owner, not
            // from owner itself.
            case 7:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((i4.m0) value);
                return;
            case 8:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((i4.n0_2) value);
                return;
            case 9:
                // Reference count: the counter u is decremented on every call, and the view is
                // cleared only when u reaches 0. For example, with u at 2 the first call leaves 1
                // and does nothing more. The second call reaches 0, clears both per-view entries
                // and removes the attach listener v.
                k1.l2_2 tracker = (k1.l2_2) owner;
                View view = (View) value;
                int i = tracker.u - 1;
                tracker.u = i;
                if (i == 0) {
                    WeakHashMap viewMap = i6.l0_2.a;
                    i6.d0_2.j(view, null);
                    i6.l0_2.q(view, null);
                    view.removeOnAttachStateChangeListener(tracker.v);
                    return;
                }
                return;
            case 10:
                ((ParamsMap) owner).entries.remove(value);
                return;
            case 11:
                ((androidx.lifecycle.r_2) owner).d((androidx.lifecycle.v_2) value);
                return;
            case 12:
                // A held value is wrapped in an i1.l_2 and passed to the receiver when one is
                // given, then the holder is reset to null. An empty holder is left untouched.
                t2.w0_2 holder = (t2.w0_2) owner;
                i1.m_2 current = (i1.m_2) holder.getValue();
                if (current != null) {
                    i1.l_2 wrapper = new i1.l_2(current);
                    i1.j receiver = (i1.j) value;
                    if (receiver != null) {
                        receiver.b(wrapper);
                    }
                    holder.setValue(null);
                    return;
                }
                return;
            case 13:
                ((t1.n1_2) owner).c.remove((Function1) value);
                return;
            case 14:
                ((u9.j) owner).v0.j.d((v9.k) value);
                return;
            case 15:
                // Calls c on value's b() for each entry in owner's current list, in list order.
                for (u9.j entry : (List<u9.j>) ((t2.r2_2) owner).getValue()) {
                    ((v9.i_2) value).b().c(entry);
                }
                return;
            // Kind 16 and any larger kind remove a CookieFlushObserver from the same kind of
            // lifecycle owner as kind 6.
            default:
                ((androidx.lifecycle.x_2) owner).k().d((CookieFlushObserver) value);
                return;
        }
    }
}
