/*
 * Acts as a one-argument callback with two bodies, chosen by the constructor that built it. Built
 * from an ObjectRef, a FrameAnimation and an AnimationState, it takes a Long frame offset and
 * hands the ref's current element to AnimationRunner.runFrame with the stored scale and onChange.
 * Built from a message MutableState, a ListScrollState and a Context, it takes a LazyListScope and
 * adds one lazy item per message in the state's current list. The untyped fields first, second and
 * third hold different types in each case and are cast back inside invoke.
 */
package app.animation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.chat5.SwitchLambda
import app.compose.lambda.ScreenContent
import animation.transition.DispatchLambda
import app.chat.compose.IndexedItemLookup
import messages.MessageRowContent
import ui.ListScrollState
import kotlin.jvm.internal.Ref

// One class for two lambdas; caseIndex selects which body runs.
class ListContentLambda : Function1<Any?, Any?> {
    val first: Any?
    val second: Any?
    val third: Any?
    val scale: Float
    val onChange: Function1<Any?, Any?>
    val caseIndex: Int

    constructor(
        first: Ref.ObjectRef<*>,
        scale: Float,
        second: FrameAnimation,
        third: AnimationState,
        onChange: Function1<Any?, Any?>
    ) {
        this.caseIndex = 0
        this.first = first
        this.onChange = onChange
        this.scale = scale
        this.second = second
        this.third = third
    }

    constructor(
        messages: MutableState<*>,
        scrollState: ListScrollState,
        animationFactor: Float,
        context: Context,
        onChange: Function1<Any?, Any?>
    ) {
        this.caseIndex = 1
        this.first = messages
        this.onChange = onChange
        this.scale = animationFactor
        this.second = scrollState
        this.third = context
    }

    override fun invoke(p1: Any?): Any? {
        // caseIndex is 0 for the animation form and 1 for the message-list form.
        if (caseIndex != 0) {
            val messages = this.first as MutableState<*>
            val scrollState = this.second as ListScrollState
            val context = this.third as Context
            val listScope = p1 as LazyListScope

            // The list is read once, so the item count, the key lambda and the row content all
            // work from the same list instance.
            val messageList = messages.value as List<*>

            val itemKey = SwitchLambda(6, 0.toByte())
            val messageCount = messageList.size

            listScope.items(
                messageCount,
                DispatchLambda(4, itemKey, messageList),
                IndexedItemLookup(messageList, 6, false),
                ScreenContent(
                    MessageRowContent(messageList, scrollState, this.scale, messages, context, this.onChange),
                    true,
                    -1091073711
                )
            )

            return Unit
        }

        val offsetState = this.first as Ref.ObjectRef<*>
        val completion = this.second as FrameAnimation
        val initialValue = this.third as AnimationState
        val offsetMs = p1 as Long

        // The ref must hold a value by the time a frame arrives, and a null element throws at the
        // !! operator.
        val targetValue = offsetState.element!!
        AnimationRunner.runFrame(
            targetValue as AnimationFrameScope,
            offsetMs,
            this.scale,
            completion,
            initialValue,
            this.onChange
        )
        return Unit
    }
}
