/*
 * Renders either one page of an attachment pager or one animated navigation destination, depending
 * on which constructor built the object. Each secondary constructor places its five arguments into
 * the shared fields in a fixed order. invoke then casts those fields back according to kind. Every
 * branch opens a replaceable composer group and closes it with endGroup, so the group structure
 * stays balanced whichever branch runs.
 */
package app.chat.ui2

import com.google.android.gms.internal.measurement.b4_2

import app.chat4.GalleryPages

import app.chat.support.ScreenHost

import io.getstream.chat.android.models.Attachment

import app.layout.Sizing

import app.animation.TransitionHost
import app.lambdas.ComposableLambdas
import app.media.PlayerHandle
import app.modifiers.Modifier2
import app.navigation.BackStackEntry
import app.pager.PagerController
import app.pager.PagerItemScope
import app.profile.ComposableBlock
import app.saveable.StateSaver
import app.saveable.StateSaverImpl
import app.transitions.TransitionScope
import app.values.Composer
import app.values.MutableState
import app.values.ReadableState

// Four-argument composable callbacks merged into one class; [kind] 0 renders a gallery page, 1 a navigation entry.
class AttachmentPagerContent2 private constructor(
    val kind: Int,
    val source: Any?,
    val value: Any?,
    val state: Any?,
    val uploadState: MutableState<*>,
    val selection: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Pager form: items go to source, the controller to value, menuExpanded to state, page to
     * uploadState and alphaJob to selection.
     */
    constructor(
        items: List<Any?>,
        feedService: PagerController,
        page: MutableState<*>,
        alphaJob: Function1<Any?, Unit>,
        menuExpanded: MutableState<*>
    ) : this(0, items, feedService, menuExpanded, page, alphaJob)

    /**
     * Navigation form: host, entry, saver, visible and entries fill source, value, state,
     * uploadState and selection in that order.
     */
    constructor(
        transitionHost: TransitionHost,
        entry: BackStackEntry,
        saver: StateSaverImpl,
        visible: MutableState<*>,
        entries: ReadableState<*>
    ) : this(1, transitionHost, entry, saver, visible, entries)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val pagerScope = p1 as PagerItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()

            // Throws IndexOutOfBoundsException when index lies outside the items list.
            val attachment = (source as List<Attachment>)[index]

            // b4_2.f is tried first, then b4_2.h; an attachment accepted by neither gets an empty
            // group.
            if (b4_2.f(attachment)) {
                composer.startReplaceGroup(-1071313992)
                // Shifts the caller's flags left by three bits and keeps only the 0x380 bits; for
                // example, changed 0x70 becomes 0x380, while 0x400 becomes 0.
                GalleryPages.imagePage(attachment, value as PagerController, index, composer, (changed shl 3) and 0x380)
                composer.endGroup(false)
            } else if (b4_2.h(attachment)) {
                composer.startReplaceGroup(2043659125)

                val player = uploadState.value as PlayerHandle?

                if (player != null) {
                    val callBack = selection as Function1<Any?, Unit>
                    val expand = state as MutableState<Boolean?>
                    val modifier = Sizing.fillFraction(Modifier2.Default, 1f)
                    GalleryPages.videoPage(player, attachment.thumbUrl, expand.value, callBack, modifier, composer, 24576)
                }

                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1070684165)

                composer.endGroup(false)
            }

            Unit
        }
        else -> {
            val transitionScope = p1 as TransitionScope
            var entry = p2 as BackStackEntry?
            val composer = p3 as Composer
            (p4 as Number).toInt()

            // Compares the host's target entry with the entry captured at construction.
            val isCurrent = (source as TransitionHost).targetEntry.value == value as BackStackEntry?

            // Falls back to the last matching entry of the back stack.
            if (!(uploadState.value as Boolean)) {
                // When the visible flag is false and this entry is not the target, the passed
                // entry is replaced by the last equal entry in the entries list, or by null if the
                // list has none.
                if (!isCurrent) {
                    entry = ((selection as ReadableState<*>).value as List<*>)
                        .findLast { entry == it as BackStackEntry? } as BackStackEntry?
                }
            }

            // A null entry yields an empty group, so nothing is drawn.
            if (entry == null) {
                composer.startReplaceGroup(105930796)
            } else {
                composer.startReplaceGroup(-1520603531)
                ScreenHost.entryContent(
                    entry,
                    state as StateSaver,
                    ComposableLambdas.remembered(-1263531443, ComposableBlock(18, entry, transitionScope), composer),
                    composer,
                    384
                )
            }

            composer.endGroup(false)

            Unit
        }
    }
}
