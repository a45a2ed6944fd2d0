/*
 * Suspend-style block that takes processed attachments and passes only the supported list to the
 * stored callback. It shows a short toast when the selected and supported counts differ. invoke
 * first calls f to make a fresh copy holding the ProcessedAttachments as input, then runs h on
 * that copy; h depends on f having set input. Both modes behave identically.
 */
package app.attachments;

import android.content.Context;
import android.widget.Toast;

import be.facq.pro.R;

import java.util.ArrayList;

public final class FileSelectionCoroutine extends iy.i_2 implements ry.p_2 {
    public final int mode;
    public final Context context;
    public final ry.l_2 callback;
    /**
     * Set by f on the new copy before h runs. h casts it to ProcessedAttachments, so any other
     * type fails with ClassCastException.
     */
    public Object input;

    public FileSelectionCoroutine(Context context, ry.l_2 callback, gy.c_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final gy.c_2 f(gy.c_2 continuation, Object obj) {
        switch (this.mode) {
            case 0:
                ry.l_2 function1 = this.callback;
                FileSelectionCoroutine fileSelectionCoroutine = new FileSelectionCoroutine(this.context, function1, continuation, 0);
                fileSelectionCoroutine.input = obj;
                return fileSelectionCoroutine;
            default:
                ry.l_2 function12 = this.callback;
                FileSelectionCoroutine fileSelectionCoroutine2 = new FileSelectionCoroutine(this.context, function12, continuation, 1);
                fileSelectionCoroutine2.input = obj;
                return fileSelectionCoroutine2;
        }
    }

    @Override
    public final Object h(Object obj) {
        int i = this.mode;
        cy.c0_2 unit = cy.c0_2.a;
        ry.l_2 function1 = this.callback;
        Context context = this.context;
        switch (i) {
            case 0:
                hy.a_2 coroutineSingletons = hy.a_2.COROUTINE_SUSPENDED;
                ff.jc_2.d(obj);
                ProcessedAttachments attachments = (ProcessedAttachments) this.input;
                int size = attachments.selected.size();
                ArrayList supported = attachments.supported;
                // Compares counts only. For example, 3 selected and 2 supported shows the toast,
                // and the callback still gets the 2 supported items. Equal counts skip the toast,
                // including when both lists are empty.
                if (size != supported.size()) {
                    // The 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, R.string.stream_compose_message_composer_file_not_supported, 0).show();
                }
                function1.invoke(supported);
                return unit;
            default:
                hy.a_2 coroutineSingletons2 = hy.a_2.COROUTINE_SUSPENDED;
                ff.jc_2.d(obj);
                ProcessedAttachments attachments2 = (ProcessedAttachments) this.input;
                int size2 = attachments2.selected.size();
                ArrayList supported2 = attachments2.supported;
                if (size2 != supported2.size()) {
                    Toast.makeText(context, R.string.stream_compose_message_composer_file_not_supported, 0).show();
                }
                function1.invoke(supported2);
                return unit;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        switch (i) {
            case 0:
                // obj2 must be the continuation and obj the ProcessedAttachments; the casts throw
                // otherwise.
                FileSelectionCoroutine fileSelectionCoroutine = (FileSelectionCoroutine) f((gy.c_2) obj2, (ProcessedAttachments) obj);
                cy.c0_2 unit = cy.c0_2.a;
                fileSelectionCoroutine.h(unit);
                return unit;
            default:
                FileSelectionCoroutine fileSelectionCoroutine2 = (FileSelectionCoroutine) f((gy.c_2) obj2, (ProcessedAttachments) obj);
                cy.c0_2 unit2 = cy.c0_2.a;
                fileSelectionCoroutine2.h(unit2);
                return unit2;
        }
    }
}
