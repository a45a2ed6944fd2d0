/*
 * Bundles thirty unrelated two-argument functions behind one class, and kind chooses the branch.
 * They fall into groups: composable content (0, 9, 11), a pager position snapshot (1), mapping
 * chat client user events to a UserState (3 to 8), entry and plain equality checks (12, 13), a
 * string resource lookup (14), an increment (15), and converters that flatten values or text
 * styling into plain lists or single values (2, 16 to 28 and the fallback). Which argument is read
 * depends on the branch, and an argument of the wrong type fails at that branch's cast.
 */
package app.dispatch5

import be.facq.pro.R
import clientevents.AnonymousUserEvent
import clientevents.UserSetEvent
import clientevents.UserUpdateEvent
import fonts.SlantSpec
import fonts.WeightSpec
import geometry.OffsetValue
import graphics.ColorValue
import graphics.ShadowSpec
import io.getstream.chat.android.client.clientstate.UserState
import layout.BoxLayout
import layout.SizeModifiers
import messagelist.MessageEntry
import messagelist.PlaceholderEntry
import paging.PagingState
import panels.PanelContent
import resources.StringResources
import richtext.PackedRange
import richtext.SpanRange
import richtext.StyleEntry
import richtext.StyledText
import richtext.TextSavers
import runtime.ChangedFlags
import runtime.ComposeContext
import runtime.FloatStateHolder
import runtime.IntStateHolder
import saving.SaveScope
import selection.SavedPair
import shared.SharedContent
import textstyle.AlignSpec
import textstyle.BreakSpec
import textstyle.DecorationStyle
import textstyle.DirectionSpec
import textstyle.IndentSpec
import textstyle.ShiftSpec
import textstyle.SkewTransform
import ui.BlankModifier
import units.SizeUnit
import visibility.AlphaHolder
import visibility.VisibilityMode

class StateMapper(private val kind: Int) : (Any?, Any?) -> Any? {

    // The first argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as ComposeContext
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, changed and 3 != 2)) {
                    BoxLayout.box(
                        SizeModifiers.fillFraction(BlankModifier, 1f),
                        composer,
                        6
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }

            1 -> {
                // Snapshots the pager as page, offset and page count. The offset is clamped to the
                // range -0.5 to 0.5, so 0.7 becomes 0.5.
                val measurable = p2 as PagingState
                return listOf(
                    (measurable.position.page as IntStateHolder).intValue(),
                    (measurable.position.pageOffset as FloatStateHolder).floatValue().coerceIn(-0.5f, 0.5f),
                    measurable.pageCount()
                )
            }

            2 -> {
                val size = p2 as SavedPair
                return listOf(size.first, size.second)
            }

            3 -> {
                // Kinds 3 to 8 turn client events into a UserState. A set event gives UserSet, an
                // anonymous event gives AnonymousUserSet, and kinds 6 and 8 give NotSet. An update
                // event gives UserSet under kind 5 but AnonymousUserSet under kind 7, so the
                // caller's kind decides how an update is read.
                val event = p2 as UserSetEvent
                return UserState.UserSet(event.user)
            }

            4 -> {
                val event = p2 as AnonymousUserEvent
                return UserState.AnonymousUserSet(event.user)
            }

            5 -> {
                val event = p2 as UserUpdateEvent
                return UserState.UserSet(event.user)
            }

            6 -> {
                return UserState.NotSet
            }

            7 -> {
                val event = p2 as UserUpdateEvent
                return UserState.AnonymousUserSet(event.user)
            }

            8 -> {
                return UserState.NotSet
            }

            9 -> {
                val composer = p1 as ComposeContext
                PanelContent.render(ChangedFlags.update(1), composer)
                return Unit
            }

            10 -> {
                val state = p2 as AlphaHolder
                // Only an alpha of exactly 1 counts as Visible, so a mid-fade value such as 0.99
                // maps to Hidden.
                return if ((state.animation.alphaState.value as Number).toFloat() == 1f) VisibilityMode.Visible else VisibilityMode.Hidden
            }

            11 -> {
                val composer = p1 as ComposeContext
                SharedContent.render(ChangedFlags.update(1), composer)
                return Unit
            }

            12 -> {
                val oldState = p1
                val newState = p2
                // Two placeholders always match, and two message entries match when their message
                // ids are equal. A new entry that is not a message yields a null id for the
                // comparison. An old entry of any other type throws.
                return if (oldState is PlaceholderEntry) {
                    newState is PlaceholderEntry
                } else if (oldState is MessageEntry) {
                    val oldId = oldState.message.id
                    val newMessage = (newState as? MessageEntry)?.message
                    oldId == newMessage?.id
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            13 -> {
                // Plain equality through equals.
                return p1 == p2
            }

            14 -> {
                val composer = p1 as ComposeContext
                return StringResources.groupedString(
                    composer,
                    -160763753,
                    R.string.FacqPRO_NEW_NAV_PURCHASING_CARD,
                    composer,
                    false
                )
            }

            15 -> {
                val p1int = p1 as Int
                return p1int + 1
            }

            16 -> {
                val scope = p1 as SaveScope
                val attributes = p2 as StyledText
                // Stores the content as is, followed by its span list saved through the span list
                // saver.
                return arrayListOf(
                    attributes.content,
                    TextSavers.save(attributes.spans, TextSavers.spanListSaver, scope)
                )
            }

            17 -> {
                val attributes = p2 as DecorationStyle
                // Kinds 17, 20, 22, 26 to 28 and the fallback each reduce a text attribute to its
                // single stored value.
                return attributes.value
            }

            18 -> {
                val attributes = p2 as SkewTransform
                // Saved as scale, then skew.
                return arrayListOf(attributes.scale, attributes.skew)
            }

            19 -> {
                val scope = p1 as SaveScope
                val attributes = p2 as IndentSpec
                // Both indents are wrapped as SizeUnit and saved through the unit saver, the first
                // indent before the rest.
                return arrayListOf(
                    TextSavers.save(SizeUnit(attributes.first), TextSavers.unitSaver, scope),
                    TextSavers.save(SizeUnit(attributes.rest), TextSavers.unitSaver, scope)
                )
            }

            20 -> {
                val attributes = p2 as WeightSpec
                return attributes.weight
            }

            21 -> {
                val scope = p1 as SaveScope
                val attributes = p2 as StyleEntry
                // Saved as the key, followed by its detail run through the detail saver.
                return arrayListOf(
                    attributes.key,
                    TextSavers.save(attributes.detail, TextSavers.detailSaver, scope)
                )
            }

            22 -> {
                val attributes = p2 as ShiftSpec
                return attributes.value
            }

            23 -> {
                val scope = p1 as SaveScope
                val attributes = p2 as List<*>
                // Every element must be a SpanRange; any other element fails the cast.
                return attributes.map { shadow -> TextSavers.save(shadow as SpanRange, TextSavers.spanSaver, scope) }
            }

            24 -> {
                val attributes = p2 as PackedRange
                // Unpacks the two 32-bit halves.
                return arrayListOf(
                    (attributes.packed shr 32).toInt(),
                    (attributes.packed and 4294967295L).toInt()
                )
            }

            25 -> {
                val scope = p1 as SaveScope
                val attributes = p2 as ShadowSpec
                // Colour and offset are wrapped and run through their savers, while blur is stored
                // as is, in that order.
                return arrayListOf(
                    TextSavers.save(ColorValue(attributes.color), TextSavers.colorSaver, scope),
                    TextSavers.save(OffsetValue(attributes.offset), TextSavers.offsetSaver, scope),
                    attributes.blur
                )
            }

            26 -> {
                val attributes = p2 as AlignSpec
                return attributes.value
            }

            27 -> {
                val attributes = p2 as DirectionSpec
                return attributes.value
            }

            28 -> {
                val attributes = p2 as BreakSpec
                return attributes.value
            }

            else -> {
                // Any kind not matched above lands here and must receive a SlantSpec.
                val attributes = p2 as SlantSpec
                return attributes.value
            }
        }
    }
}
