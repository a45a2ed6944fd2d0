package app.navigation2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.saveable.SaveableHolder
import app.support.MultiRoleWrapper
import java.lang.ref.WeakReference
import java.util.UUID

class BackStackEntryKeyViewModel(
    handle: SavedStateHandle
) : ViewModel() {
    /**
     * Holds a weak reference to the [SaveableHolder] whose state for [saveableStateId] is removed
     * when this view model is cleared.
     */
    lateinit var saveableStateHolderRef: MultiRoleWrapper
    private val backStackEntryKey : String = "SaveableStateHolder_BackStackEntryKey"
    /**
     * The id is stored in the handle on first creation, so a restored entry keeps the same id and
     * finds its saved state again.
     */
    val saveableStateId = handle.get<String>(backStackEntryKey) ?: UUID.randomUUID()
        .toString().also { handle[backStackEntryKey] = it }

    override fun onCleared() {
        // saveableStateHolderRef must be assigned before clearing, or lateinit access throws; its
        // payload must be a WeakReference.
        val holder = (saveableStateHolderRef.payload as WeakReference<*>).get() as SaveableHolder?
        holder?.removeState(saveableStateId)
        (saveableStateHolderRef.payload as WeakReference<*>).clear()
    }
}
