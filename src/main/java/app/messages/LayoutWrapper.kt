/*
 * Wraps a composable `content` lambda and, depending on `kind`, either calls it directly or emits
 * a Box node with `content` inside. Kind 1 adds primary padding, kind 2 adds a weight of 1 and
 * secondary padding, and kinds 3 to 6 use a bare modifier. Every other value tags the box with the
 * layout id "Container" and passes true instead of false to the box measure policy. All box
 * branches build a modifier and measure policy, read the key hash and locals, and hand them to
 * `emitBox`. Kind 0 skips through `composer.skipping`, while the box branches ask `shouldExecute`
 * instead.
 */
package app.messages

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import checks.Requirements
import composeutil.ComposerCalls
import layout.BoxPolicies
import layout.HorizontalAlignModifier
import layout.WeightModifier
import material.ContentPaddings

/**
 * `kind` is supplied by the caller, and `content` runs in every branch unless that branch skips.
 */
class LayoutWrapper(
  @JvmField val kind: Int,
  @JvmField val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {

  override operator fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val zero: Int = 0
          // The wrapped content is invoked with a `changed` value of 0.
          content.invoke(composer, zero)
        }
      }

      1 -> {
        // `shouldExecute` receives whether the low two bits of `changed` differ from 2, plus bit 0
        // of `changed`; when it returns false, the group's previous output is kept.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val modifier = Modifier.padding(ContentPaddings.primary)
          val horizontalAlignment = Alignment.Start
          // The start alignment is appended after the padding, so it applies to the padded box.
          val alignedModifier = modifier.then(HorizontalAlignModifier(horizontalAlignment))
          val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
          // The composer's key hash is reduced to an `Int` through `hashCode()` before it is
          // compared with the remembered value in `emitBox`.
          val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materializeModifier(alignedModifier)
          emitBox(composer, measurePolicy, localMap, materialized, compositeKeyHash)
        } else {
          composer.skipToGroupEnd()
        }
      }

      2 -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val weight = 1.0f
          if (!(1.0f > 0.0)) {
            Requirements.requirementFailed("invalid weight; must be greater than zero")
          }
          // The weight is capped at `Float.MAX_VALUE` and created with fill set to false, so with
          // 1.0 it stays 1.0.
          val modifier = WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, false)
            .padding(ContentPaddings.secondary)
          val horizontalAlignment = Alignment.Start
          val alignedModifier = modifier.then(HorizontalAlignModifier(horizontalAlignment))
          val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
          val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materializeModifier(alignedModifier)
          emitBox(composer, measurePolicy, localMap, materialized, compositeKeyHash)
        } else {
          composer.skipToGroupEnd()
        }
      }

      3, 4, 5, 6 -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
          val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          // A bare `Modifier` is used, so kinds 3 to 6 differ from the `else` branch only in
          // having no layout id and in the false measure-policy argument.
          val materialized = composer.materializeModifier(Modifier)
          emitBox(composer, measurePolicy, localMap, materialized, compositeKeyHash)
        } else {
          composer.skipToGroupEnd()
        }
      }

      else -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // A parent layout can find this child by the id "Container".
          val modifier = Modifier.layoutId("Container")
          val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, true)
          val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materializeModifier(modifier)
          emitBox(composer, measurePolicy, localMap, materialized, compositeKeyHash)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }

  // Emits the box layout node and places the wrapped content inside it
  private fun emitBox(
    composer: Composer,
    measurePolicy: androidx.compose.ui.layout.MeasurePolicy,
    localMap: androidx.compose.runtime.CompositionLocalMap,
    materialized: Modifier,
    compositeKeyHash: Int,
  ) {
    // Called only from the box branches, after the modifier has been materialized against the
    // current composer.
    val factory = ComposeUiNode.Constructor
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The hash is rewritten only on insertion or when it differs from the remembered value.
    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
      ComposerCalls.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
    // `content` runs only after the measure policy, locals, key hash and modifier are set on the
    // node.
    ComposerCalls.invokeAndEnd(0, content, composer, true)
  }
}
