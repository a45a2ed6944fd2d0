/*
 * Runs one of six teardown routines when a disposable effect is disposed, chosen by kind, with
 * owner, key and target read as different types in each branch. Kind 0 removes an entry from a
 * snapshot list and from a transition state's target entries. Kinds 1 and 3 pass a watcher or hook
 * to the owner's lifecycle and then release and clear a held player. Kind 2 saves a registry
 * entry's state into its holder, kind 4 cancels a registration, and any other kind completes a
 * back stack transition.
 */
package animation.transition

import androidx.lifecycle.LifecycleOwner
import callbacks.Registration
import hooks.LifecycleHook
import kotlin.jvm.internal.Ref
import media.Player
import navhost.ComposeNavigator
import navigation.BackStackEntry
import navigation.Navigator
import playback.PlayerHolder
import players.PlayerEngine
import runtime.EffectDisposer
import runtime.MutableState
import saveable.RegistryEntry
import saveable.StateHolderImpl
import snapshots.SnapshotList
import watchers.LifecycleWatcher

/**
 * The fields are untyped and only the branch picked by kind reads them, so a mismatched
 * combination fails with a ClassCastException when dispose runs, not at construction.
 */
internal class CleanupAction(val owner: Any?, val key: Any?, val target: Any?, val kind: Int) : EffectDisposer {

    /**
     * Reorders the arguments so entries becomes owner, navigator becomes key and entry becomes
     * target, which is the layout the else branch reads for kind 5.
     */
    constructor(navigator: ComposeNavigator, entry: BackStackEntry, entries: SnapshotList) : this(entries, navigator, entry, 5)

    override fun dispose() {
        when (kind) {
            0 -> {
                val list = owner as SnapshotList
                val entry = key
                val bindingState = target as ContentTransitionState

                list.remove(entry)
                bindingState.targetEntries.remove(entry)
                return
            }

            1 -> {
                val lifecycleOwner = owner as LifecycleOwner

                lifecycleOwner.lifecycle.d(key as LifecycleWatcher)
                val state = target as MutableState<Any?>
                val player = state.value as Player?

                if (player != null) {
                    (player as PlayerEngine).release()
                }
                // Clearing the state after release means a later read sees null instead of a
                // released engine.
                state.value = null

                return
            }

            2 -> {

                val holder = owner as StateHolderImpl

                val registries = holder.registries

                val entryKey = key

                val removed = registries.remove(entryKey)

                val entry = target as RegistryEntry

                // State is saved only when the registry removed under this key is this same entry
                // by identity; otherwise nothing is written to savedStates.
                if (removed === entry) {

                    val savedStates = holder.savedStates

                    val values = entry.saveState()

                    // An empty save result drops any values stored earlier for the key instead of
                    // storing an empty result.
                    if (values.isEmpty()) {
                        savedStates.remove(entryKey)
                    } else {
                        savedStates.put(entryKey, values)
                    }
                }

                return

            }

            3 -> {
                val lifecycleOwner = owner as LifecycleOwner

                lifecycleOwner.lifecycle.d(key as LifecycleHook)

                val playerHolder = (target as Ref.ObjectRef<*>).element as PlayerHolder?

                if (playerHolder != null) {
                    val state = playerHolder.playerState
                    val player = state.value as Player?

                    if (player != null) {
                        (player as PlayerEngine).release()
                    }

                    state.value = null
                }

                return
            }

            4 -> {
                val lifecycleOwner = owner as LifecycleOwner

                lifecycleOwner.lifecycle.d(key as LifecycleHook)

                val registration = (target as Ref.ObjectRef<*>).element as Registration?

                if (registration != null) {
                    registration.cancel()
                }

                return
            }

            else -> {
                val navigator: Navigator = key as ComposeNavigator

                val entry = target as BackStackEntry

                // The transition is marked complete before the entry is removed from the snapshot
                // list.
                navigator.state().markTransitionComplete(entry)

                (owner as SnapshotList).remove(entry)

                return
            }
        }
    }
}
