/*
 * Holds three composable bodies chosen by variant, sharing a view model, a navigation controller
 * and generic slots. Variant 0 wraps n0_2.a around a variant 1 instance built from the same
 * values. Variant 1 reads the selected channel and renders qx.g_2.b with three remembered
 * callbacks: a channel setter, an open action tied to scope and navigator, and a back action tied
 * to navController. Variant 2 renders one item of an addresses screen. It formats a title for the
 * item, builds a screen state with yw.y_2.f from the repository and args, and passes both to
 * gf.e0_2.b.
 */
package app.navigation

import androidx.lifecycle.c1_2
import io.getstream.chat.android.models.Channel
import io.uad.template.presentation.screens.addresses.AddressesScreenArgs
import app.ui.n0_2
import app.ui.r1_2
import o10.b0_2
import t2.r2_2
import t2.w0_2
import u9.y_2

@Suppress("UNCHECKED_CAST")
class ScreenContentLambda : (Any?, Any?, Any?) -> Any? {
    val variant: Int
    val viewModel: c1_2
    val dependency: Any?
    val paneArgument: Any?
    val navController: y_2
    val state: r2_2

    constructor(
        viewModel: aq.k,
        scope: b0_2,
        navigator: p2.d_2,
        navController: y_2,
        selectedChannel: w0_2,
        variant: Int,
    ) {
        // In the code shown, variant 0 creates an instance through this constructor with variant
        // 1; only the other constructor sets 2.
        this.variant = variant
        this.viewModel = viewModel
        this.dependency = scope
        this.paneArgument = navigator
        this.navController = navController
        this.state = selectedChannel
    }

    constructor(
        viewModel: gx.g_2,
        repository: ex.b_2,
        navController: y_2,
        args: AddressesScreenArgs,
        lifecycleState: w0_2,
    ) {
        this.variant = 2
        this.viewModel = viewModel
        this.dependency = repository
        this.navController = navController
        this.paneArgument = args
        this.state = lifecycleState
    }

    override fun invoke(subject: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val viewModel = this.viewModel as aq.k
                val scope = dependency as b0_2
                val navigator = paneArgument as p2.d_2
                val selectedChannel = state as w0_2
                val paneScope = subject as r1_2
                val composer = composerArg as t2.q_2
                val changed = changedArg as Int
                n0_2.a(
                    paneScope, null, null, null, null,
                    b3.l_2.d(
                        -1809964634,
                        ScreenContentLambda(viewModel, scope, navigator, navController, selectedChannel, 1),
                        composer,
                    ),
                    composer,
                    changed and 0xe or 0x30000,
                )
            }
            // Unlike variant 2, neither this branch nor variant 0 tests the changed bits, and both
            // fall through to the final return.
            1 -> {
                val viewModel = this.viewModel as aq.k
                val scope = dependency as b0_2
                val navigator = paneArgument as p2.d_2
                val selectedChannel = state as w0_2
                val composer = composerArg as t2.q_2
                val channel = selectedChannel.value as Channel?
                val empty = t2.m_2.a
                var onChannelChange = composer.N()
                // onChannelChange is built once from selectedChannel, because nothing but the
                // sentinel check triggers a rebuild.
                if (onChannelChange === empty) {
                    onChannelChange = a2.h_2(selectedChannel, 11)
                    composer.m0(onChannelChange)
                }
                val navigationChanged = composer.h(scope) or composer.f(navigator)
                var onOpenChannel = composer.N()
                // The callback is rebuilt when composer.h(scope) or composer.f(navigator) returns
                // true. Both calls always run, because or does not short-circuit.
                if (navigationChanged || onOpenChannel === empty) {
                    onOpenChannel = px.b_2(1, scope, navigator)
                    composer.m0(onOpenChannel)
                }
                val controllerChanged = composer.h(navController)
                var onBack = composer.N()
                if (controllerChanged || onBack === empty) {
                    onBack = gx.c_2(navController, 3)
                    composer.m0(onBack)
                }
                qx.g_2.b(
                    channel,
                    onChannelChange as (Any?) -> Unit,
                    viewModel,
                    onOpenChannel as (Any?) -> Unit,
                    onBack as () -> Unit,
                    composer,
                    560,
                )
            }
            else -> {
                val viewModel = this.viewModel as gx.g_2
                val repository = dependency as ex.b_2
                val args = paneArgument as AddressesScreenArgs
                val item = subject as cy.l_2
                val composer = composerArg as t2.q_2
                var changed = changedArg as Int
                // When bits 1 and 2 of changed are clear, 4 or 2 is added depending on
                // composer.f(item). Example: changed 16 with f false becomes 18. Since 18 and 0x13
                // equals 18, S then receives false as its second argument.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(item)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val formatter = viewModel.e
                    val label = fx.a_2.f()
                    // The label from fx.a_2.f is wrapped by aw.a_2 and passed, together with item,
                    // to the formatter held in viewModel.e.
                    val title = formatter.a(item, aw.a_2(label, 2))
                    val lifecycleState = state.value as androidx.lifecycle.q_2
                    val viewModelChanged = composer.h(viewModel)
                    var onFirstAction = composer.N()
                    val empty = t2.m_2.a
                    if (viewModelChanged || onFirstAction === empty) {
                        onFirstAction = gx.b_2(viewModel, 0)
                        composer.m0(onFirstAction)
                    }
                    // onFirstAction goes only into yw.y_2.f, and onSecondAction only into
                    // gf.e0_2.b. Each callback has its own composer.h check on viewModel.
                    val screenState = yw.y_2.f(
                        repository, navController, args, null, onFirstAction as () -> Unit, composer, 0, 4,
                    )
                    // args.a is passed unchanged as the sixth argument of gf.e0_2.b.
                    val flag = args.a
                    val viewModelChangedAgain = composer.h(viewModel)
                    var onSecondAction = composer.N()
                    if (viewModelChangedAgain || onSecondAction === empty) {
                        onSecondAction = gx.b_2(viewModel, 1)
                        composer.m0(onSecondAction)
                    }
                    val controllerChanged = composer.h(navController)
                    var onBack = composer.N()
                    if (controllerChanged || onBack === empty) {
                        onBack = gx.c_2(navController, 0)
                        composer.m0(onBack)
                    }
                    gf.e0_2.b(
                        title,
                        lifecycleState,
                        screenState,
                        onSecondAction as () -> Unit,
                        null,
                        flag,
                        onBack as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
        }
        return Unit
    }
}
