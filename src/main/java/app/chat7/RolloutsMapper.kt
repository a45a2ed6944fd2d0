package app.chat7

import app.choices.ChoiceData
import app.errors.SubscriberException
import app.updates.RolloutsUpdate

/** Makes the rollouts update of an activated config. */
fun interface RolloutsMapper {
    @Throws(SubscriberException::class)
    fun toUpdate(choices: ChoiceData): RolloutsUpdate
}
