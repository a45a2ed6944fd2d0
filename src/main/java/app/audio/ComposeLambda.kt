/*
 * Implements one four-argument callable whose behaviour is fixed by switchId at construction, with
 * captured holding the one value each branch needs: a reply callback, a list, an action callback,
 * a media renderer or an image filter. Branches 0 to 3 take a scope or modifier, a state object,
 * the ComposerContext and an Int change mask. They use the mask and the composer to decide whether
 * the call can be skipped, and otherwise draw a themed component read from ThemeLocals. The
 * fallback branch draws an image or an indicator with no skip check, and wrong argument types
 * throw ClassCastException at the casts.
 */
package app.audio

import app.chat.support.SupportIndicator
import app.core.handlers.PainterImage
import callback.ActionCallback
import chat.attachment2.AttachmentState
import chat.config.ConfigDefaults
import image.ImageState
import items.ItemState
import layout.ActionsRowScope
import layout.MediaBoxScope
import layout.ModifierFactory
import layout.TextProvider
import lists.ItemScope
import render.ItemRenderer
import runtime.ComposerContext
import scaling.ImageFilter
import theme.ChatComponents
import theme.ChatPalette
import theme.ThemeLocals
import ui.Alignment2
import ui.Modifier2

/** Four-argument composable lambda whose body is selected by [switchId]. */
class ComposeLambda(val switchId: Int, val captured: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Builds the list variant handled by branch 1, which indexes captured with its Int argument.
     */
    constructor(list: List<*>) : this(1, list) {
        val content = ConfigDefaults.defaultConfig
    }

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        when (switchId) {
            0 -> {
                val view = p1 as Modifier2
                val attachment = p2 as AttachmentState
                val composer = p3 as ComposerContext
                val changed = (p4 as Number).toInt()
                // Mark which arguments changed; skip when nothing did.
                var flags = if ((changed and 6) == 0) (if (composer.hasChanged(view)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.hasChanged(attachment)) 32 else 16)
                }
                // Skipping needs both arguments unchanged (2 and 16), the 128 bit set and the 1
                // bit clear, since 0x93 keeps exactly those bits and 146 is 128+16+2. With changed
                // = 128 and nothing changed, flags becomes 146 and the call skips if canSkip
                // allows; with changed = 0 it becomes 18 and never skips.
                if ((flags and 0x93) == 146 && composer.canSkip()) {
                    composer.skipRemaining()
                } else {
                    (composer.read(ThemeLocals.localComponents) as ChatComponents).AttachmentContent(
                        attachmentState = attachment,
                        modifier = ModifierFactory.withSpacing(
                            ModifierFactory.adjustSize(view, 3),
                            (composer.read(ThemeLocals.localPalette) as ChatPalette).attachmentSpacing,
                        ),
                        replyMessage = captured as (Any?, Any?) -> Any?,
                        composer = composer,
                        changed = (flags shr 3) and 0xe,
                    )
                }
                Unit
            }
            1 -> {
                val item = p1 as ItemScope
                val view = (p2 as Number).toInt()
                val composer = p3 as ComposerContext
                val changed = (p4 as Number).toInt()
                // The Int index takes the second slot, so hasChangedInt writes 32 or 16; a skip
                // needs 16 and 128 with the 1 bit clear, which is what masking with 0x91 to get
                // 144 tests.
                val flags = if ((changed and 0x30) == 0) changed or (if (composer.hasChangedInt(view)) 32 else 16) else changed
                if ((flags and 0x91) == 144 && composer.canSkip()) {
                    composer.skipRemaining()
                } else {
                    // The element at the index is passed with a zero mask; an index outside the
                    // list makes List.get throw.
                    ConfigDefaults.defaultConfig.invoke((captured as List<*>)[view], composer, 0)
                }
                Unit
            }
            2 -> {
                val view = p1 as ActionsRowScope
                val item = p2 as ItemState
                val composer = p3 as ComposerContext
                val changed = (p4 as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.hasChanged(view)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    // When 0x40 is set in changed, the item is compared by instance; otherwise
                    // hasChanged is used.
                    val itemChanged = if ((changed and 0x40) == 0) composer.hasChanged(item) else composer.hasChangedInstance(item)
                    flags = flags or (if (itemChanged) 32 else 16)
                }
                if ((flags and 0x93) == 146 && composer.canSkip()) {
                    composer.skipRemaining()
                } else {
                    (composer.read(ThemeLocals.localComponents) as ChatComponents).ActionsContent(
                        actionsScope = view,
                        item = item,
                        onActionRequestListener = captured as ActionCallback,
                        composer = composer,
                        changed = (flags and 0xe) or 0x40 or (flags and 0x70),
                    )
                }
                Unit
            }
            3 -> {
                val view = p1 as MediaBoxScope
                val item = p2 as ItemState
                val composer = p3 as ComposerContext
                val changed = (p4 as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.hasChanged(view)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    val itemChanged = if ((changed and 0x40) == 0) composer.hasChanged(item) else composer.hasChangedInstance(item)
                    flags = flags or (if (itemChanged) 32 else 16)
                }
                if ((flags and 0x93) == 146 && composer.canSkip()) {
                    composer.skipRemaining()
                } else {
                    (composer.read(ThemeLocals.localComponents) as ChatComponents).MediaContent(
                        attachmentsScope = view,
                        item = item,
                        onMediaRenderRequestListener = captured as ItemRenderer,
                        composer = composer,
                        changed = (flags and 0xe) or 0x40 or (flags and 0x70),
                    )
                }
                Unit
            }
            else -> {
                val view = p1 as TextProvider
                val item = p2 as ImageState
                val composer = p3 as ComposerContext
                (p4 as Number).toInt()
                val painter = item.painter()
                val alignment = Alignment2.Default
                // A missing painter shows the indicator instead of an image; both paths place
                // their content with contentFor(Alignment2.Default) inside their own begin/end
                // group pair.
                if (painter == null) {
                    composer.beginGroup(-488173685)
                    SupportIndicator.show(view.contentFor(alignment), composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.beginGroup(-488047019)
                    PainterImage.load(
                        painter,
                        null,
                        view.contentFor(alignment),
                        null,
                        captured as ImageFilter,
                        0.0f,
                        null,
                        composer,
                        0,
                        104,
                    )
                    composer.endGroup(false)
                }
                Unit
            }
        }
}
