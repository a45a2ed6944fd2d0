/*
 * Installs Compose content into an activity's android.R.id.content frame. If the first child is
 * already a ComposeView, only its content is replaced. Otherwise a new ComposeView is built, the
 * decor view is given the activity in each of three owner lookups that are still empty, and the
 * view becomes the content view.
 */
package activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.w0_2;

import i4.ComposeView;

public abstract class ComposeViewInstaller {

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    /**
     * Sets the Compose content of an activity, reusing an existing ComposeView if there is one.
     */
    public static void setComposeContent(b.m_2 componentActivity, b3.f_2 screenContent) {
        ViewGroup viewGroup = (ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content);

        View child = viewGroup.getChildAt(0);
        ComposeView composeView = child instanceof ComposeView ? (ComposeView) child : null;

        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(screenContent);
        } else {
            ComposeView cv = new ComposeView(componentActivity);
            cv.setParentCompositionContext(null);

            cv.setContent(screenContent);

            View decor = componentActivity.getWindow().getDecorView();
            // Each lookup on the decor view is filled with the activity only when it returns null,
            // so values set earlier are kept. All three are set before setContentView attaches the
            // new view.
            if (w0_2.d(decor) == null) {
                w0_2.i(decor, componentActivity);
            }
            if (w0_2.e(decor) == null) {
                w0_2.j(decor, componentActivity);
            }

            if (ff.m1_2.c(decor) == null) {
                ff.m1_2.d(decor, componentActivity);
            }
            componentActivity.setContentView(cv, WRAP_PARAMS);
        }
    }
}
