/*
 * Captures the arguments of one of three composable calls and runs it again when invoked with a
 * Composer: ComposeLayouts.itemCard, ComposeAvatarKt.InitialsAvatar or TextUtilsKt.ShapedSurface.
 * Each constructor fixes mode to 0, 1 or 2. Each stores values of different types in the shared
 * Object fields title, onScroll and spec, which invoke casts back according to mode. In every
 * branch, index supplies the flags with bit 0 set, the second invoke argument is ignored, and
 * Unit.INSTANCE is returned.
 */
package app.animation2;

import app.chat.support.ComposeLayouts;
import app.chat.support.TextUtilsKt;

import app.chat4.ComposeAvatarKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.lambda.f_2;

import app.core.handlers.x_2;

import h3.q_2;

import k1.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o3.q0_2;

import s4.n0_2;

public final class ScrollLambda implements Function2 {

    // Selects which composable invoke() calls again.
    public final int mode;
    /**
     * Holds an ry.q_2 in mode 0, a String in mode 1 and an l1_2 in mode 2. The cast in invoke
     * therefore depends on which constructor set mode.
     */
    public final Object title;
    public final q0_2 state;
    public final q_2 content;
    public final long offset;
    /**
     * Holds a Function0 in modes 0 and 1 and an x_2 in mode 2.
     */
    public final Object onScroll;
    /**
     * Holds an ry.q_2, an n0_2 or an f_2 for modes 0, 1 and 2 respectively.
     */
    public final Object spec;
    public final int index;

    public ScrollLambda(q_2 content, q0_2 state, long offset, Function0 onScroll,
                        ry.q_2 title, ry.q_2 spec, int index) {
        this.mode = 0;
        this.content = content;
        this.state = state;
        this.offset = offset;
        this.onScroll = onScroll;
        this.title = title;
        this.spec = spec;
        this.index = index;
    }

    /**
     * The mode 1 constructor is the only one whose title is a String, which InitialsAvatar takes
     * as its first argument.
     */
    public ScrollLambda(String title, q_2 content, q0_2 state, n0_2 spec, long offset,
                        Function0 onScroll, int index) {
        this.mode = 1;
        this.title = title;
        this.content = content;
        this.state = state;
        this.spec = spec;
        this.offset = offset;
        this.onScroll = onScroll;
        this.index = index;
    }

    public ScrollLambda(long offset, q0_2 state, q_2 content, x_2 onScroll, l1_2 title,
                        f_2 spec, int index) {
        this.mode = 2;
        this.offset = offset;
        this.state = state;
        this.content = content;
        this.onScroll = onScroll;
        this.title = title;
        this.spec = spec;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int m = mode;
        Composer composer = (Composer) p1;
        switch (m) {
            // Argument order differs per target. itemCard leads with content, state and offset.
            // InitialsAvatar leads with the title String and puts offset after spec. ShapedSurface
            // leads with offset, then state and content.
            case 0: {
                Function0 oc = (Function0) onScroll;
                ry.q_2 t = (ry.q_2) title;
                ry.q_2 s = (ry.q_2) spec;
                ComposeLayouts.itemCard(
                    content,
                    state,
                    offset,
                    oc,
                    t,
                    s,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(index | 1)
                );
                break;
            }
            case 1: {
                String t = (String) title;
                n0_2 ts = (n0_2) spec;
                Function0 oc = (Function0) onScroll;
                ComposeAvatarKt.InitialsAvatar(
                    t,
                    content,
                    state,
                    ts,
                    offset,
                    oc,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(index | 1)
                );
                break;
            }
            // Reached for mode 2, the only other value any constructor sets. The local onScroll
            // shadows the field, so the field is read through this.
            default: {
                x_2 onScroll = (x_2) this.onScroll;
                l1_2 t = (l1_2) title;
                f_2 s = (f_2) this.spec;
                int flags = RecomposeScopeImplKt.updateChangedFlags(index | 1);
                TextUtilsKt.ShapedSurface(offset, state, content, onScroll, t, s, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
