/*
 * Composable lambda that routes to one screen by its captured index and passes the same scope,
 * navigation controller and modifier to each. Index 0 is the home navigation graph, 1 the locale
 * chooser, 2 the card screen and 3 the search screen; any other index is the services screen.
 * Every branch uses the same constant changed value and a trailing 0.
 */
package app.dispatch5;

import kotlin.Unit;

import app.scaffold.MainScaffoldScope;

import app.chat.support.CardScreens;
import app.chat.support.SearchScreenKt;
import app.chat.support.ServicesComposablesKt;

import androidx.compose.ui.Modifier;

import app.lambda.ChooseLocaleScreen;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;

public final class MultiStepRunner implements Function2 {

    public final int index;
    public final MainScaffoldScope scope;
    public final NavController navController;
    public final Modifier modifier;

    public MultiStepRunner(MainScaffoldScope scope, NavController navController, Modifier modifier, int flags, int index) {
        this.index = index;
        this.scope = scope;
        this.navController = navController;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The composer comes from the first argument. The second argument must be an Integer or
        // the cast fails, though its value is never read.
        int switchIndex = index;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();

        switch (switchIndex) {
            case 0 -> {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                HomeScreenKt.HomeNavGraph(scope, navController, modifier, composer, changed, 0);
            }
            case 1 -> {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ChooseLocaleScreen.chooseLocaleScreen(scope, navController, modifier, composer, changed, 0);
            }
            case 2 -> {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CardScreens.showMyCardScreen(scope, navController, modifier, composer, changed, 0);
            }
            case 3 -> {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Only the search screen takes a NavHostController, so navController is cast here.
                // A controller that is not a host controller throws ClassCastException in this
                // branch alone.
                SearchScreenKt.SearchScreen(scope, (androidx.navigation.NavHostController) navController, modifier, composer, changed, 0);
            }
            default -> {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ServicesComposablesKt.ServicesScreen(scope, navController, modifier, composer, changed, 0);
            }
        }

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
