/*
 * Implements a two-argument function whose behaviour is chosen by opcode, with captured holding
 * the one value each branch needs. Opcode 0 is a predicate over two transition phases. Opcode 3 is
 * a fold step that adds one, possibly materialized, element to an accumulated modifier. The
 * remaining opcodes are composable bodies that take a composer and a changed-flags integer and
 * return Unit.
 */
package animation.transition

import composables.ComposableBlock
import dialogs.DialogLayout
import dialogs.PopupLayout
import layout.LayoutContent
import modifier.ComposedModifier
import modifier.EmptyModifier
import modifier.Modifier
import modifier.ModifierElement
import modifier.ModifierMaterializer
import node.NodeFactories
import platform.ComposeViewBase
import platform.ContentHost
import runtime.ComposeHelpers
import runtime.ComposerImpl

internal class PairActionLambda(val opcode: Int, val captured: Any?) : (Any?, Any?) -> Any? {

    /**
     * Takes captured first and drops the middle argument, storing only opcode and captured.
     */
    constructor(captured: Any?, ignored: Int, opcode: Int) : this(opcode, captured)

    override fun invoke(p0: Any?, p1: Any?): Any? = when (opcode) {
        0 -> {
            val currentState = p0 as TransitionPhase
            val targetState = p1 as TransitionPhase

            // Yields true only when both phases are PostExit and the captured exit transition's
            // hold flag is false; for example (PostExit, PostExit) with hold true yields false.
            if (currentState != TransitionPhase.PostExit) {
                false
            } else {
                val targetExited = targetState == TransitionPhase.PostExit

                if (!targetExited) {
                    false
                } else {
                    targetExited && !(captured as ExitTransition).data.hold
                }
            }
        }
        1 -> {
            val composer = p0 as ComposerImpl
            val changed = (p1 as Number).toInt()

            // Bit 0 of changed, and whether its low two bits differ from 2, are passed to
            // shouldExecute; when it declines, the whole group is skipped instead.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val list = captured as List<*>
                val size = list.size

                // Each captured content lambda gets its own reusable node: a new node is created
                // while inserting, otherwise the existing one is used, and the node is ended after
                // the content runs.
                for (i in 0 until size) {
                    val content = list[i] as (Any?, Any?) -> Any?
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val factory = NodeFactories.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setCompositeKeyHash(composer, compositeKeyHash, NodeFactories.setCompositeKeyHash)
                    content.invoke(composer, 0)
                    composer.endNode(true)
                }
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }
        2 -> {
            val composer = p0 as ComposerImpl
            // The changed flags passed on are derived from 7, not from the incoming p1.
            LayoutContent.render(captured as ComposableBlock, composer, ComposeHelpers.updateChangedFlags(7))
            Unit
        }
        3 -> {
            val accumulator = p0 as Modifier
            val child = p1 as ModifierElement
            val composer = captured as ComposerImpl

            var result: Modifier = child

            // Plain elements are added unchanged, while composed ones are expanded by calling
            // their factory with an empty modifier and the composer and then materialized.
            if (child is ComposedModifier) {
                val factory = child.factory as (Any?, Any?, Any?) -> Any?
                val init = 0

                result = ModifierMaterializer.materialize(
                    factory.invoke(EmptyModifier.INSTANCE, composer, init) as Modifier,
                    composer
                )
            }

            // The element is appended after the accumulator, so elements keep their left-to-right
            // order.
            accumulator.then(result)
        }
        4 -> {
            val composer = p0 as ComposerImpl
            val changed = (p1 as Number).toInt()

            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                (captured as ComposeViewBase).content(0, composer)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }
        // Branches 5, 6 and the default differ only in the captured host type; each ignores p1 and
        // calls content with flags from updateChangedFlags(1).
        5 -> {
            val composer = p0 as ComposerImpl

            (captured as ContentHost).content(ComposeHelpers.updateChangedFlags(1), composer)
            Unit
        }
        6 -> {
            val composer = p0 as ComposerImpl

            (captured as DialogLayout).content(ComposeHelpers.updateChangedFlags(1), composer)
            Unit
        }
        else -> {
            val composer = p0 as ComposerImpl

            (captured as PopupLayout).content(ComposeHelpers.updateChangedFlags(1), composer)

            Unit
        }
    }
}
