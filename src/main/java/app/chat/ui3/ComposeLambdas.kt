/*
 * Packs many unrelated three-argument callbacks into one Function3 and picks the behaviour from
 * the `kind` fixed at construction. Most branches cast their untyped arguments, so a caller must
 * pass the types that branch expects or get a ClassCastException. The branches cover a user's
 * latest message date, two HTTP retry predicates, three measure-and-layout policies, and UI
 * branches that build a back icon, a close icon, a color swatch, a snackbar, a permission prompt
 * and a color-drawing modifier. No state is kept beyond `kind`.
 */
package app.chat.ui3

import androidx.compose.material3.SnackbarData
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import app.chat.support.MessageUtils
import app.ui.actions.ActionLambdas
import app.ui.button.Buttons
import app.ui.common.Labels
import app.ui.common.Painters
import app.ui.common.Strings
import app.ui.drawing.DrawLambdas
import app.ui.inset.InsetDimens
import app.ui.inset.InsetPlacement
import app.ui.placement.PlacementLambdas
import app.ui.rulers.RulerLambdas
import app.ui.swatch.ColorSwatch
import app.ui.swatch.SwatchDimens
import app.ui.theme.AppColors
import app.ui.theme.Spacing
import be.facq.pro.R
import com.google.accompanist.permissions.PermissionState
import io.getstream.chat.android.models.Config
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.unwrapCancellationException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class ComposeLambdas(val kind : Int) : Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(a : Any?, b : Any?, c : Any?) : Any? {
		return when (kind) {
			0 -> {
				val user = a as User?
				val config = b as Config
				val messages = c as List<Message>
				// A null user or a null user id makes the branch return null without filtering.
				// Otherwise only messages whose author id equals that id are passed on, together
				// with the config's skipLastMsgUpdateForSystemMsgs flag.
				user?.id?.let { userId ->
					val userMessages = messages.filter { it.user.id == userId }
					MessageUtils.getLatestMessageDate(userMessages, config.skipLastMsgUpdateForSystemMsgs)
				}
			}

			1 -> {
				val composer = b as t2.q_2
				val changed = c as Int
				// The bits of `changed` selected by 1 and 0x11 go to composer.S. When it returns
				// false, composer.V runs and no icon call is made. The icon is labelled with the
				// generic back string and tinted with a value read through composer.j.
				if (composer.S(changed and 1, (changed and 0x11) != 16)) {
					val painter = Painters.painter(R.drawable.back, 0, composer)
					val modifier = k1.y1_2.b(Modifier, 1.0F)
					val tint = (composer.j(l2.n0_2.a) as l2.m0).o
					l2.e2_2.a(painter, Strings.string(R.string.FacqPRO_NEW_CD_GENERIC_BACK, composer), modifier, tint, composer, 392, 0)
				} else {
					composer.V()
				}
				Unit
			}

			2 -> {
				val swatch = a as ColorSwatch
				val composer = b as t2.q_2
				var changed = c as Int
				// When neither bit of mask 6 is set yet, bit 4 is added if composer.f(swatch) is
				// true, and bit 2 otherwise. For example, changed 16 with f false becomes 18, the
				// one masked value that makes the 0x13 test below false.
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.f(swatch)) 4 else 2)
				}
				if (composer.S(changed and 1, (changed and 0x13) != 18)) {
					// The swatch's own color fills a modifier chain built from
					// SwatchDimens.verticalPadding, a 1.0F factor and SwatchDimens.height.
					k1.p_2.a(e1.p_2.g(k1.y1_2.d(k1.y1_2.c(k1.d_2.x(Modifier, 0.0F, SwatchDimens.verticalPadding, 1), 1.0F), SwatchDimens.height), swatch.color, o3.b0_2.b), composer, 0)
				} else {
					composer.V()
				}
				Unit
			}

			3 -> {
				val scope = a as MeasureScope
				val placeable = (b as Measurable).measure(c as Constraints)
				// The layout reports exactly the child's measured width and height, and placement
				// is handed to PlacementLambdas kind 8.
				scope.layout(placeable.width, placeable.height, emptyMap(), RulerLambdas(27), PlacementLambdas(placeable, 8))
			}

			// Retry on any failure except timeouts and cancellation
			4 -> {
				val cause = c as Throwable
				// Unwrapping lets a timeout that arrives wrapped in a cancellation still count as
				// a timeout. The raw cause is checked separately, so a plain CancellationException
				// also gives false. For example, a SocketTimeoutException gives false and an
				// IOException gives true.
				val unwrapped = cause.unwrapCancellationException()
				!(unwrapped is HttpRequestTimeoutException || unwrapped is ConnectTimeoutException || unwrapped is SocketTimeoutException || cause is CancellationException)
			}

			// Retry on server errors
			5 -> (c as HttpResponse).status.value in 500..599
			// These kinds ignore all three arguments and return Unit.
			6, 7, 8 -> Unit
			9 -> {
				val snackbarData = a as SnackbarData
				val composer = b as t2.q_2
				var changed = c as Int
				if ((changed and 6) == 0) {
					// The same flag step as the swatch branch: bit 4 or bit 2 records the
					// composer.f result for snackbarData when mask 6 is still empty.
					changed = changed or (if (composer.f(snackbarData)) 4 else 2)
				}
				if (composer.S(changed and 1, (changed and 0x13) != 18)) {
					// composer.b0 is matched by composer.q(false) two lines below, and the two
					// calls wrap exactly the snackbar call.
					composer.b0(2022563178)
					l2.i7_2.c(snackbarData, null, null, (composer.j(l2.n0_2.a) as l2.m0).a, o3.u_2.e, 0L, 0L, 0L, composer, changed and 0xe or 0x30000, 462)
					composer.q(false)
				} else {
					composer.V()
				}
				Unit
			}

			// Measures the content wider by the inset on both sides and reports it without that extra width
			10 -> {
				val scope = a as MeasureScope
				val measurable = b as Measurable
				val constraints = c as Constraints
				val inset = with(scope) { InsetDimens.horizontal.roundToPx() }
				val doubled = inset * 2
				// With an inset of 16 px, doubled is 32 and a max width of 300 becomes 332. The
				// child measured at 332 is reported as 300. Constraints.offset keeps bounds at
				// zero or above and leaves an infinite maximum infinite.
				val placeable = measurable.measure(constraints.offset(doubled, 0))
				scope.layout(placeable.width - doubled, placeable.height, emptyMap(), InsetPlacement(inset, 1, placeable))
			}

			// Measures the content taller by the inset on both sides and reports it without that extra height
			11 -> {
				val scope = a as MeasureScope
				val measurable = b as Measurable
				val constraints = c as Constraints
				val inset = with(scope) { InsetDimens.vertical.roundToPx() }
				val doubled = inset * 2
				// The vertical twin of the branch above: an 8 px inset grows the height bounds by
				// 16, and that 16 is subtracted again from the reported height.
				val placeable = measurable.measure(constraints.offset(0, doubled))
				scope.layout(placeable.width, placeable.height - doubled, emptyMap(), InsetPlacement(inset, 0, placeable))
			}

			12 -> {
				val modifier = a as Modifier
				val composer = b as t2.q_2
				composer.b0(-2126899193)
				val color = (composer.j(e2.g1_2.a) as e2.f1_2).a
				val colorChanged = composer.e(color)
				var draw = composer.N()
				// A new DrawLambdas is built and stored with composer.m0 only when composer.e
				// reports a changed color or composer.N returned the t2.m_2.a marker. Otherwise
				// the value from composer.N is reused while the color stays the same.
				if (colorChanged || draw === t2.m_2.a) {
					draw = DrawLambdas(color, 3)
					composer.m0(draw)
				}
				// The incoming modifier comes first and the draw modifier is appended, so nothing
				// earlier in the chain is dropped.
				val result = modifier.then(l3.h_2.e(Modifier, draw as (Any?) -> Unit))
				composer.q(false)
				result
			}

			13 -> {
				val permissionState = a as PermissionState
				val composer = b as t2.q_2
				val measurePolicy = k1.w_2.a(k1.j.c, h3.d_2.B0, composer, 48)
				val keyHash = composer.T.hashCode()
				val localMap = composer.l()
				val modifier = h3.a_2.c(Modifier, composer)
				val factory = h4.g_2.b
				composer.f0()
				if (composer.S) {
					composer.k(factory)
				} else {
					composer.p0()
				}
				t2.h_2.I(measurePolicy, h4.g_2.f, composer)
				t2.h_2.I(localMap, h4.g_2.e, composer)
				t2.h_2.z(composer, keyHash, h4.g_2.g)
				t2.h_2.E(composer, h4.g_2.h)
				t2.h_2.I(modifier, h4.g_2.d, composer)
				val message = Strings.string(R.string.FacqPRO_NEW_SEARCH_SCAN_PERMISSION_NEEDED, composer)
				Labels.label(0, 0, 48, 28, k1.d_2.v(Modifier, Spacing.screenPadding), message, null, composer)
				val buttonText = Strings.string(R.string.FacqPRO_NEW_SEARCH_SCAN_OPEN_APP_SETTINGS, composer)
				val stateChanged = composer.h(permissionState)
				var onClick = composer.N()
				// The click handler, ActionLambdas kind 11 bound to this permission state, is
				// rebuilt only when composer.h reports the state changed or no value has been
				// stored yet.
				if (stateChanged || onClick === t2.m_2.a) {
					onClick = ActionLambdas(11, permissionState)
					composer.m0(onClick)
				}
				Buttons.button(buttonText, onClick as () -> Unit, null, false, null, composer, 0, 28)
				composer.q(true)
				Unit
			}

			else -> {
				// Every kind not matched above, negatives included, lands here and builds the
				// close icon with no content description, tinted with AppColors.iconTint.
				val composer = b as t2.q_2
				val changed = c as Int
				if (composer.S(changed and 1, (changed and 0x11) != 16)) {
					val painter = Painters.painter(R.drawable.close, 0, composer)
					l2.e2_2.a(painter, null, Modifier, AppColors.iconTint, composer, 3512, 0)
				} else {
					composer.V()
				}
				Unit
			}
		}
	}
}
