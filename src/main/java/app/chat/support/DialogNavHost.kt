/*
 * Shows each dialog destination on the navigation back stack as a Compose Dialog, and adds small
 * helpers that turn bytes of a Long into hex digits, read a big-endian Long and report an
 * unexpected character. RenderDialogs collects the navigator's back stack, keeps the entries that
 * have reached STARTED, and relies on HandleDialogLifecycle to add or drop entries as their
 * lifecycles later start or stop. Each kept entry is drawn inside a Dialog whose saved state is
 * keyed by the entry id. Transitions are marked complete when a dialog leaves composition, or by a
 * launched effect for entries in transition that were never composed.
 */
package app.chat.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import hex.HexDigits

@Composable
fun RenderDialogs(navigator: DialogNavigator) {
    val saveableStateHolder = rememberSaveableStateHolder()
    val fullBackStack by navigator.state.backStack.collectAsState()
    val inspectionMode = LocalInspectionMode.current
    // Only started entries are shown, except in inspection mode where every entry is shown
    val dialogBackStack = remember(fullBackStack) {
        mutableStateListOf<NavBackStackEntry>().also { list ->
            list.addAll(fullBackStack.filter {
                inspectionMode || it.lifecycle.currentState >= Lifecycle.State.STARTED
            })
        }
    }
    // The filtered list is only a snapshot taken when the back stack changes, so lifecycle
    // observers must keep it current as entries start or stop later.
    dialogBackStack.HandleDialogLifecycle(fullBackStack)

    val transitionsInProgress by navigator.state.transitionsInProgress.collectAsState()
    // Dialogs that are currently composed
    val displayedBackStack = remember { mutableStateListOf<NavBackStackEntry>() }

    dialogBackStack.forEach { entry ->
        val destination = entry.destination as DialogNavigator.Destination
        Dialog(
            onDismissRequest = {
                navigator.popBackStack(entry, false)
            },
            properties = destination.dialogProperties
        ) {
            // The entry is recorded as displayed while its dialog is in composition, and disposal
            // completes its transition, so a dismissed dialog's transition ends only once its
            // content is gone.
            DisposableEffect(entry) {
                displayedBackStack.add(entry)
                onDispose {
                    navigator.state.markTransitionComplete(entry)
                    displayedBackStack.remove(entry)
                }
            }
            // Keying saved state by entry id lets a dialog's remembered UI state follow its back
            // stack entry instead of its position in the list.
            saveableStateHolder.SaveableStateProvider(entry.id) {
                destination.content(entry)
            }
        }
    }

    // This covers entries that are in transition but not composed as dialogs; the dispose path
    // above never sees them, so they would otherwise stay in transition.
    LaunchedEffect(transitionsInProgress, displayedBackStack) {
        transitionsInProgress.forEach { entry ->
            if (!displayedBackStack.contains(entry)) {
                navigator.state.markTransitionComplete(entry)
            }
        }
    }
}

@Composable
fun MutableList<NavBackStackEntry>.HandleDialogLifecycle(
    fullBackStack: Collection<NavBackStackEntry>,
) {
    val inspectionMode = LocalInspectionMode.current
    fullBackStack.forEach { entry ->
        val lifecycle = entry.lifecycle
        // Keyed on the lifecycle, so one observer exists per entry, and it is removed when the
        // entry leaves the back stack or the composable is disposed.
        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                if (inspectionMode && !this@HandleDialogLifecycle.contains(entry)) {
                    this@HandleDialogLifecycle.add(entry)
                }
                if (event == Lifecycle.Event.ON_START && !this@HandleDialogLifecycle.contains(entry)) {
                    this@HandleDialogLifecycle.add(entry)
                }
                if (event == Lifecycle.Event.ON_STOP) {
                    this@HandleDialogLifecycle.remove(entry)
                }
            }
            lifecycle.addObserver(observer)
            onDispose {
                lifecycle.removeObserver(observer)
            }
        }
    }
}

fun writeHexBytes(value: Long, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    var offset = destinationOffset
    // Bytes are taken from the most significant end; each one becomes two packed hex digits
    for (reversedIndex in 7 - startIndex downTo 8 - endIndex) {
        // Shifting left by 3 multiplies by 8, so reversedIndex 7 shifts by 56 bits and isolates
        // the top byte.
        val byteValue = (value shr (reversedIndex shl 3) and 0xFFL).toInt()
        val digits = HexDigits.byteToHexDigits[byteValue]
        destination[offset++] = (digits shr 8).toByte()
        destination[offset++] = digits.toByte()
    }
}

/**
 * Reads eight bytes from index through index + 7 in big-endian order, so bytes must hold at least
 * index + 8 elements. Masking with 0xFF stops negative bytes from sign-extending, so a 0xFF byte
 * adds 255 and not -1.
 */
fun readLongAt(index: Int, bytes: ByteArray): Long {
    val high = ((bytes[index].toLong() and 0xFFL) shl 56) or
        ((bytes[index + 1].toLong() and 0xFFL) shl 48) or
        ((bytes[index + 2].toLong() and 0xFFL) shl 40) or
        ((bytes[index + 3].toLong() and 0xFFL) shl 32) or
        ((bytes[index + 4].toLong() and 0xFFL) shl 24) or
        ((bytes[index + 5].toLong() and 0xFFL) shl 16) or
        ((bytes[index + 6].toLong() and 0xFFL) shl 8)
    return (bytes[index + 7].toLong() and 0xFFL) or high
}

fun throwUnexpectedChar(index: Int, input: String, expected: String) {
    // This always throws; the message shows the character found at index, and reading it assumes
    // index is inside input.
    throw IllegalArgumentException("Expected $expected at index $index, but was '${input[index]}'")
}
