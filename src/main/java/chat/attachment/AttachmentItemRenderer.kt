/*
 * Renders the item at index from items in one of three ways chosen by kind: kind 0 shows a user
 * attachment tile with a remembered click action, kind 1 passes an AttachmentItem and second to
 * the function held in first, and any other kind shows an attachment preview. Each branch builds a
 * dirty mask from changed and calls composer.V() instead of rendering when that mask matches.
 */
package chat.attachment

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.User
import items.AttachmentItem
import ui.AttachmentPreviews
import ui.AttachmentTiles

/**
 * Renderer for attachment list items; [kind] selects the item layout.
 */
class AttachmentItemRenderer(
    val items: List<*>,
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Function4<Any?, Int, t2.q_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any?,
        index: Int,
        composer: t2.q_2,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                val itemScope = scope as n1.j
                val onAttachmentClick = second as Function1<*, *>
                // Without either bit of 6 in changed, composer.f(itemScope) supplies 4 if true or
                // 2 if false, so changed 0 yields dirty 2 or 4.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01, and 146 (0x92) needs the first three
                // set and 0x01 clear, so dirty 0x92 may skip while dirty 0x22 always renders.
                if ((dirty and 0x93) == 146 && composer.C()) {
                    composer.V()
                } else {
                    val attachment = items[index] as Attachment
                    composer.b0(-134714454)
                    val user = first as User
                    composer.b0(688395966)
                    val clickChanged = composer.f(onAttachmentClick)
                    // Recreate the click action only when the index or the callback changed
                    val invalid = (((dirty and 0x70) xor 0x30) > 32 && composer.d(index) || (dirty and 0x30) == 32) or clickChanged
                    var callback = composer.N()
                    // A slot holding t2.m_2.a also forces a new action, so the first pass always
                    // stores one through composer.m0.
                    if (invalid || callback === t2.m_2.a) {
                        callback = AttachmentClickAction(index, onAttachmentClick)
                        composer.m0(callback)
                    }
                    val onClick = callback as Function0<*>
                    composer.q(false)
                    AttachmentTiles.userAttachmentTile(attachment, user, onClick, composer, 0)
                    composer.q(false)
                }
            }
            1 -> {
                val itemScope = scope as n1.j
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.C()) {
                    composer.V()
                } else {
                    // items must be an ArrayList in this branch, or this cast throws
                    // ClassCastException.
                    val item = (items as ArrayList<*>)[index] as AttachmentItem
                    composer.b0(1637516283)
                    composer.Z(-1886839544, item.key)
                    (first as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(second as n1.h_2, item, composer, 0)
                    composer.q(false)
                    composer.q(false)
                }
            }
            else -> {
                val itemScope = scope as m1.d_2
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.C()) {
                    composer.V()
                } else {
                    // first and second swap roles here compared with kind 0: second is the click
                    // function and first is the content.
                    val attachment = items[index] as Attachment
                    composer.b0(1126544737)
                    AttachmentPreviews.attachmentPreview(
                        attachment,
                        second as Function1<*, *>,
                        first as Function3<*, *, *, *>,
                        composer,
                        0
                    )
                    composer.q(false)
                }
            }
        }
    }

    /**
     * Fixes kind at 2, storing content as first and onAttachmentClick as second.
     */
    constructor(
        items: List<*>,
        onAttachmentClick: Function1<*, *>,
        content: Function3<*, *, *, *>
    ) : this(items, content, onAttachmentClick, 2)
}
