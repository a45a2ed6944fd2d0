/*
 * One Function2 type with two roles, chosen by $r8$classId, which the constructor that ran sets.
 * Id 0 forwards a p1.b_2, an l10.b_2 and a modifier to UiComponentsKt.showTabRow. Id 1 emits a
 * node itself: it remembers a callback built from the state, attaches it to the modifier, creates
 * or reuses a node through the composer, passes values to h_2 calls with keys from h4.g_2, and
 * then renders the content.
 */
package app.ui.components2;

import cy.Unit;

import f4.z0_2;

import ry.Function1;
import ry.Function2;

import t2.h_2;
import t2.k1_2;
import t2.w0_2;

public final class ContentRenderer implements Function2 {
    public final int $r8$classId;
    public final h3.q_2 $action;
    public final Object $action1;
    public final Object $action2;

    /**
     * Id 0 stores the p1.b_2 in $action1 and the l10.b_2 in $action2; case 0 casts them back to
     * these exact types.
     */
    public ContentRenderer(p1.b_2 action1, l10.b_2 action2, h3.q_2 action, int i) {
        this.$r8$classId = 0;
        this.$action1 = action1;
        this.$action2 = action2;
        this.$action = action;
    }

    /**
     * Id 1 stores the state in $action1 and the content in $action2, and the default branch casts
     * them back, so these slots must keep these types.
     */
    public ContentRenderer(h3.q_2 modifier, w0_2 state, b3.f_2 content) {
        this.$r8$classId = 1;
        this.$action = modifier;
        this.$action1 = state;
        this.$action2 = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0: {
                ((Number) obj2).intValue();
                t2.q_2 composer = (t2.q_2) obj;
                int changed = h_2.L(1);
                UiComponentsKt.showTabRow((p1.b_2) this.$action1, (l10.b_2) this.$action2, this.$action, composer, changed);
                return unit;
            }
            default: {
                w0_2 state = (w0_2) this.$action1;
                b3.f_2 content = (b3.f_2) this.$action2;
                t2.q_2 c = (t2.q_2) obj;
                int intValue = ((Number) obj2).intValue();
                // If this check fails, c.V() runs and no node is emitted.
                if (c.S(intValue & 1, (intValue & 3) != 2)) {
                    // Reuse the remembered callback, creating it only on first composition.
                    Object retained = c.N();
                    if (retained == t2.m_2.a) {
                        retained = new a2.h_2(state, 20);
                        c.m0(retained);
                    }
                    // The remembered callback is combined with the incoming $action modifier, so
                    // the same callback instance is attached on every pass.
                    h3.q_2 modifier = f4.e0_2.n(this.$action, (Function1) retained);
                    z0_2 measurePolicy = k1.p_2.d(h3.d_2.X, true);
                    // Long.hashCode folds the 64-bit c.T into an int, which is later passed to
                    // h_2.z.
                    int hashCode = Long.hashCode(c.T);
                    k1_2 locals = c.l();
                    h3.q_2 materialized = h3.a_2.c(modifier, c);
                    h4.h_2.V.getClass();
                    h4.f_2 factory = h4.g_2.b;
                    c.f0();
                    // This c.S is a boolean field, not the S(int, boolean) method used above. When
                    // it is true the factory goes to c.k; otherwise c.p0 runs.
                    if (c.S) {
                        c.k(factory);
                    } else {
                        c.p0();
                    }
                    // These calls run after either branch above, so a new node and a reused one
                    // receive the same five values.
                    h_2.I(measurePolicy, h4.g_2.f, c);
                    h_2.I(locals, h4.g_2.e, c);
                    h_2.z(c, hashCode, h4.g_2.g);
                    h_2.E(c, h4.g_2.h);
                    h_2.I(materialized, h4.g_2.d, c);
                    // The content is rendered last, after every value above has been passed, with
                    // 0 and true as its other arguments.
                    xd.c_2.d(0, content, c, true);
                } else {
                    c.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
