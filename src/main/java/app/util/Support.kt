/*
 * Groups stateless companion helpers, each running a fixed sequence of calls; the two that return
 * a value compute it before their trailing calls.
 */
package app.util

import animation.transition.ScopeContext
import app.chat4.StringResources
import app.compose.lambda.ScreenContent
import bindings.Binding
import checks.Preconditions
import keys.KeyClassifier
import kotlin.jvm.internal.k
import navigation.BackStackEntry
import t2.q_2
import targets.Target

abstract class Support {
    companion object {
        fun applyBinding(binding: Binding, target: Target, source: Target) {
            // The target gets the binding's value before source reaches Preconditions.check, so a
            // check that throws leaves the target already updated.
            target.accept(binding.value())
            Preconditions.check(source)
        }

        fun invokeAndSet(input: Int, screenContent: ScreenContent, composer: q_2, groupFlag: Boolean) {
            screenContent(composer, input)
            composer.q(groupFlag)
        }

        fun validateAll(
            token1: Int,
            token2: Int,
            token3: Int,
            token4: Int,
            token5: Int
        ) {
            // Tokens are classified in order, and if classify throws, the later tokens are
            // skipped.
            KeyClassifier.classify(token1)
            KeyClassifier.classify(token2)
            KeyClassifier.classify(token3)
            KeyClassifier.classify(token4)
            KeyClassifier.classify(token5)
        }

        fun formatField(
            composer: q_2,
            value: Int,
            resourceId: Int,
            stringComposer: q_2,
            groupFlag: Boolean
        ): String {
            // b0 and q bracket the string lookup on composer, while the lookup itself uses
            // stringComposer.
            composer.b0(value)
            val text = StringResources.stringResource(resourceId, stringComposer)
            composer.q(groupFlag)
            return text
        }

        fun toIntChecked(
            number: Number,
            owner: ScopeContext?,
            name: String?,
            outerObj: BackStackEntry?,
            outerName: String?
        ): Int {
            // Number.toInt truncates, so a Double of 3.9 becomes 3, before the two k.e calls.
            val intValue = number.toInt()
            k.e(owner, name)
            k.e(outerObj, outerName)
            return intValue
        }
    }
}
