// Stands in for Firebase Remote Config's RolloutsStateFactory (firebase-config, not served): it makes the
// rollouts state (firebase-config-interop's RolloutsState) of the activated config.
package app.chat7

import app.choices.ChoiceData
import app.errors.SubscriberException
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState

fun interface RolloutsMapper {
    @Throws(SubscriberException::class)
    fun toUpdate(choices: ChoiceData): RolloutsState
}
