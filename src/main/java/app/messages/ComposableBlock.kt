/*
 * Implements one composable lambda whose behavior is chosen by `kind`, and each of the four
 * constructors fixes a different kind. Each constructor stores its arguments in the shared
 * `content`, `callback` and `flag` fields, and `invoke` casts them back for that kind. Kind 0 runs
 * a content function when `flag` is set. Kind 1 emits a padded row with a leading button, a
 * weighted poll title and a trailing button. Kind 2 draws a tinted send icon, and the attachment
 * constructor's kind 3 falls to the `else` branch, which emits a row of attachment parts.
 */
package app.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import attachments.AttachmentRowContent
import be.facq.pro.R
import checks.Requirements
import components.ModifierExtensions
import components.PollHeader
import components.SizeModifiers
import composeutil.ComposerCalls
import io.getstream.chat.android.models.Attachment
import layout.RowPolicies
import layout.WeightModifier
import material.IconRenderer
import options.ModifierOption
import resources.ComposeStrings
import theme.ButtonStyle
import theme.ThemeLocals

/**
 * Compose calls instances as `(Composer, changed)` functions, so one class can stand in for four
 * different composable bodies.
 */
class ComposableBlock : Function2<Composer, Int, Unit> {
  @JvmField val kind: Int
  /**
   * Declared as `Any` because its type depends on `kind`; the casts in `invoke` hold only because
   * each constructor pairs its argument types with the matching kind.
   */
  @JvmField val content: Any
  @JvmField val flag: Boolean
  @JvmField val callback: Any

  /**
   * Kind 3 has no `when` branch of its own and is handled by the `else` branch.
   */
  constructor(
    attachment: Attachment,
    flag: Boolean,
    onAttachmentChange: Function1<*, *>,
  ) {
    this.kind = 3
    this.content = attachment
    this.flag = flag
    this.callback = onAttachmentChange
  }

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        // When the low two bits of `changed` equal 2 and the composer reports it may skip, the
        // previous output is kept; otherwise the body runs.
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else if (flag) {
          (content as Function3<Any?, Any?, Any?, Any?>).invoke(callback, composer, 0)
        }
      }

      1 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The row fills the full width and is inset 8dp on every side.
          val modifier = Modifier.fillMaxWidth(1.0f).padding(8.dp)
          val verticalAlignment = Alignment.CenterVertically
          // `callback` holds the leading action and `content` holds the trailing action, matching
          // the kind-1 constructor's assignments.
          val leadingAction = callback as Function0<*>
          val trailingAction = content as Function0<*>
          val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
          val compositeKeyHash = composer.compoundKeyHash
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materializeModifier(modifier)
          val factory = ComposeUiNode.Constructor
          // Emits the row layout node
          composer.startReusableNode()
          // A new node is created only while inserting; on recomposition the existing node at this
          // slot is reused.
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is written on insertion or when the remembered value differs from the
          // current one, which avoids a redundant write on every recomposition.
          if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposerCalls.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          composer.startReplaceGroup(1512377421)
          composer.endReplaceGroup()
          composer.startReplaceGroup(1512376998)
          PollHeader.leadingButton(leadingAction, composer, 0)
          composer.endReplaceGroup()
          composer.startReplaceGroup(1512381069)
          composer.endReplaceGroup()
          composer.startReplaceGroup(1512380789)
          if (!(1.0f > 0.0)) {
            Requirements.requirementFailed("invalid weight; must be greater than zero")
          }
          // The title gets weight 1.0 with fill set to true, so it takes the width left between
          // the two buttons.
          PollHeader.title(
            0,
            WeightModifier(1.0f, true),
            ComposeStrings.stringResource(R.string.stream_compose_poll_title, composer),
            composer,
          )
          composer.endReplaceGroup()
          composer.startReplaceGroup(1512388365)
          composer.endReplaceGroup()
          composer.startReplaceGroup(1512387998)
          // Only the trailing button receives `flag`, together with the trailing action.
          PollHeader.trailingButton(flag, trailingAction, composer, 0)
          composer.endReplaceGroup()
          // Closes the node opened by `startReusableNode`, so the three children emitted in
          // between belong to this row.
          composer.endNode()
        }
      }

      2 -> {
        // The cast runs before the skip check, so a wrong `content` type fails even when the body
        // would be skipped.
        val style = content as ButtonStyle
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val iconStyle = style.icon
          val size = iconStyle.size
          // The size comes from the icon style, and the caller's `ModifierOption` is then applied
          // on top of it.
          val modifier = ModifierExtensions.applyOption(SizeModifiers.size(Modifier, size), callback as ModifierOption)
          val painter = iconStyle.painter
          val description = ComposeStrings.stringResource(R.string.stream_compose_send_message, composer)
          composer.startReplaceGroup(1354880701)
          // The theme's accent color replaces the icon tint while the flag is set
          val tint = if (flag) composer.consume(ThemeLocals.colors).accentColor else iconStyle.tint
          composer.endReplaceGroup()
          IconRenderer.icon(painter, description, modifier, tint, composer, 0, 0)
        }
      }

      else -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val modifier = Modifier.fillMaxWidth(1.0f)
          val spacing = 8.dp
          // The same 8dp is used for horizontal and vertical padding.
          val paddedModifier = modifier.padding(spacing, spacing)
          val verticalAlignment = Alignment.CenterVertically
          val attachment = content as Attachment
          val onAttachmentChange = callback as Function1<*, *>
          val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
          val compositeKeyHash = composer.compoundKeyHash
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materializeModifier(paddedModifier)
          val factory = ComposeUiNode.Constructor
          // Emits the row layout node
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposerCalls.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          // `flag` acts as the selected state shared by all three attachment parts.
          val selected = flag
          AttachmentRowContent.leading(attachment, selected, composer, 0)
          // Only the main part receives the change callback.
          AttachmentRowContent.main(attachment, selected, onAttachmentChange, composer, 6)
          AttachmentRowContent.trailing(attachment, selected, composer, 6)
          composer.endNode()
        }
      }
    }
  }

  /**
   * Kind 2 keeps the style in `content` and the modifier option in `callback`.
   */
  constructor(
    style: ButtonStyle,
    option: ModifierOption,
    flag: Boolean,
  ) {
    this.kind = 2
    this.content = style
    this.callback = option
    this.flag = flag
  }

  /**
   * Kind 1 stores the leading action in `callback` and the trailing action in `content`.
   */
  constructor(
    leadingAction: Function0<*>,
    trailingAction: Function0<*>,
    flag: Boolean,
  ) {
    this.kind = 1
    this.callback = leadingAction
    this.flag = flag
    this.content = trailingAction
  }

  /**
   * Kind 0 keeps the three-argument function in `content` and passes `callback` to it as its first
   * argument.
   */
  constructor(
    flag: Boolean,
    content: Function3<*, *, *, *>,
    callback: Function0<*>,
  ) {
    this.kind = 0
    this.flag = flag
    this.content = content
    this.callback = callback
  }
}
