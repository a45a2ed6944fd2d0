/*
 * Two-argument composable body that makes one of three calls depending on branch: Bars,
 * showContentBox or ClickableBar, each given the stored float and the two stored objects cast to
 * what that call expects. firstArg and secondArg are untyped, so the constructor that set branch
 * must have stored matching types, or the casts in invoke throw ClassCastException.
 */
package ui.compose.lambda;

import app.chat4.BarComposables;

import app.compose.lambda.ScreenContent;

import app.ui.components2.UiComponentsKt;

import kotlin.Unit;

import core.BarStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import widgets.ClickableBars;

public final class MultiBranchInvoker implements Function2 {
    public final int branch;
    public final float floatArg;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * General constructor: branch comes from the caller and zeroFlag is not stored.
     */
    public MultiBranchInvoker(float floatArg, Object obj, Object secondArgBase, int zeroFlag, int branch) {
        this.branch = branch;
        this.floatArg = floatArg;
        this.firstArg = obj;
        this.secondArg = secondArgBase;
    }

    /**
     * Fixes branch at 2, storing onClick in firstArg and barStyle in secondArg, the slots the
     * default case reads; i10 is not stored.
     */
    public MultiBranchInvoker(float f10, BarStyle barStyle, Function0 onClick, int i10) {
        this.branch = 2;
        this.floatArg = f10;
        this.secondArg = barStyle;
        this.firstArg = onClick;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.branch) {
            case 0: {
                Integer barCount = (Integer) this.firstArg;
                BarStyle uiState = (BarStyle) this.secondArg;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Unlike the other replaying classes, no captured mask is kept; each branch passes
                // a constant to updateChangedFlags.
                BarComposables.Bars(this.floatArg, barCount, uiState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.firstArg;
                ScreenContent state = (ScreenContent) this.secondArg;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int sizeFlag = RecomposeScopeImplKt.updateChangedFlags(391);
                UiComponentsKt.showContentBox(this.floatArg, modifier, state, composer, sizeFlag);
                return Unit.INSTANCE;
            }
            // Reached for branch 2 and for any value other than 0 and 1.
            default: {
                BarStyle uiState = (BarStyle) this.secondArg;
                Function0 onClick = (Function0) this.firstArg;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                ClickableBars.ClickableBar(this.floatArg, uiState, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
