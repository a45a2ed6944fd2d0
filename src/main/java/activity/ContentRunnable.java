/*
 * A Function2 that takes a Composer and an Integer and re-calls one of three composable functions,
 * chosen by kind, with the stored target, flag and changed values. The first constructor fixes
 * kind 2 for an Attachment. The second takes a function target with an explicit kind, 0 or 1.
 */
package activity;

import cy.Unit;

import app.chat4.sa_2;

import io.getstream.chat.android.models.Attachment;

import ry.Function1;
import ry.Function2;

import t2.Composer;

public final class ContentRunnable implements Function2 {

    /**
     * Bit flags from the original call. Bit 0 is always set before they are passed through
     * t2.h_2.L.
     */
    public final int changed;

    public final Object target;
    public final boolean flag;
    public final int kind;

    public ContentRunnable(Attachment attachment, boolean z, int changed) {
        this.kind = 2;
        this.target = attachment;
        this.flag = z;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function2 function2 = (Function2) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is only unboxed and its value is unused. The flags come
                // from the stored field, so changed 4 becomes 5.
                int i = t2.h_2.L(this.changed | 1);
                sa_2.a(i, function2, composer, this.flag);
                break;
            case 1:
                Function1 function1 = (Function1) this.target;
                Composer composer2 = (Composer) obj;
                Integer num = (Integer) obj2;
                num.intValue();
                int i2 = t2.h_2.L(this.changed | 1);
                ip.p_2.f(this.flag, function1, composer2, i2);
                break;
            // Any kind other than 0 or 1 expects target to be an Attachment.
            default:
                Attachment attachment = (Attachment) this.target;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = t2.h_2.L(this.changed | 1);
                zn.m_2.d(attachment, this.flag, composer3, i3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * target is cast only when invoked: to Function2 for kind 0 and to Function1 for kind 1.
     */
    public ContentRunnable(final boolean z, final cy.Function function, int changed, int i) {
        this.kind = i;
        this.flag = z;
        this.target = function;
        this.changed = changed;
    }
}
