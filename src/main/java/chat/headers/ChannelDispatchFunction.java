/*
 * Renders one of five navigation route groups for a given scaffold scope and NavController, chosen
 * by the integer passed as the last constructor argument. invoke takes the Composer as its first
 * argument and ignores the second. It calls the selected route function with the scope, the
 * controller, the composer and the value h_2.L(1) returns, then returns Unit.
 */
package chat.headers;

import app.chat.support.OnboardingScreens;

import app.chat4.AuthScreens;
import app.chat4.MaintenanceUtilsKt;
import app.chat4.ScreenRoutes;

import app.scaffold.MainScaffoldScope;

import app.scanner.ui.ScannerScreensKt;

import cy.Unit;

import ry.Function2;

import t2.Composer;
import t2.h_2;

import u9.NavController;

public final class ChannelDispatchFunction implements Function2 {
    public final int $r8$classId;
    public final MainScaffoldScope $scope;
    public final NavController $navController;

    /**
     * The third argument is not stored; only the fourth picks the branch that invoke runs.
     */
    public ChannelDispatchFunction(MainScaffoldScope mainScaffoldScope, NavController navController, int i, int i2) {
        this.$r8$classId = i2;
        this.$scope = mainScaffoldScope;
        this.$navController = navController;
    }

    @Override // ry.Function2
    public final Object invoke(Object obj, Object obj2) {
        int $changed;
        int $r8$classId = this.$r8$classId;
        Composer $composer = (Composer) obj;
        // Ids 0 to 3 select the auth, sign-in, maintenance and onboarding routes in that order;
        // any other id, such as 4 or -1, falls through to the scanner route.
        switch ($r8$classId) {
            case 0:
                $changed = h_2.L(1);
                AuthScreens.addRoute(this.$scope, this.$navController, $composer, $changed);
                break;
            case 1:
                $changed = h_2.L(1);
                ScreenRoutes.SignInRoute(this.$scope, this.$navController, $composer, $changed);
                break;
            case 2:
                $changed = h_2.L(1);
                MaintenanceUtilsKt.MaintenanceRoute(this.$scope, this.$navController, $composer, $changed);
                break;
            case 3:
                $changed = h_2.L(1);
                OnboardingScreens.OnboardingRoute(this.$scope, this.$navController, $composer, $changed);
                break;
            default:
                $changed = h_2.L(1);
                ScannerScreensKt.addScannerRoute(this.$scope, this.$navController, $composer, $changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
