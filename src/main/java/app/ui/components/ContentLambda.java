/*
 * Re-renders the login content with the arguments captured at construction, as a function taking a
 * Composer and an int. invoke casts the composer, recomputes two changed-flag words through
 * updateChangedFlags, one from the constant 1 and one from the stored $changed1. It passes them,
 * with every captured field, action, callback and the enabled flag, to LoginContent.render, then
 * returns Unit.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.components2.TextFieldInteraction;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import screens.LoginContent;

import kotlin.Unit;

public final class ContentLambda implements Function2 {

    public final ButtonInteraction thirdAction;

    public final boolean enabled;

    public final Function0 onFirst;

    public final Function0 onSecond;

    public final Function0 onThird;

    public final Function0 onFourth;

    public final Function0 onFifth;

    /**
     * Second changed-flags word given at construction; invoke hands it back to render on each
     * call.
     */
    public final int $changed1;

    public final TextFieldInteraction firstField;

    public final TextFieldInteraction secondField;

    public final TextFieldInteraction thirdField;

    public final ButtonInteraction firstAction;

    public final ButtonInteraction secondAction;

    public ContentLambda(final boolean $enabled, final TextFieldInteraction $firstField, final TextFieldInteraction $secondField, final TextFieldInteraction $thirdField, final ButtonInteraction $firstAction, final ButtonInteraction $secondAction, final ButtonInteraction $thirdAction, final Function0 $onFirst, final Function0 $onSecond, final Function0 $onThird, final Function0 $onFourth, final Function0 $onFifth, final int n, final int n2) {
        this.enabled = $enabled;
        this.firstField = $firstField;
        this.secondField = $secondField;
        this.thirdField = $thirdField;
        this.firstAction = $firstAction;
        this.secondAction = $secondAction;
        this.thirdAction = $thirdAction;
        this.onFirst = $onFirst;
        this.onSecond = $onSecond;
        this.onThird = $onThird;
        this.onFourth = $onFourth;
        this.onFifth = $onFifth;
        this.$changed1 = n2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {

        final Composer composer = (Composer) o;
        final int intValue2 = ((Integer) o2).intValue();
        // The first word is always rebuilt from 1, whatever flags the caller passes in o2.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        LoginContent.render(this.enabled, this.firstField, this.secondField, this.thirdField, this.firstAction, this.secondAction, this.thirdAction, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
