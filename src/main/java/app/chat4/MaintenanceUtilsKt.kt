/*
 * Provides a full-screen maintenance notice and small helpers for text cursors and Kotlin metadata
 * types. MaintenanceRoute takes over the back button and closes the host Activity, then hands a
 * close callback and the scaffold padding to MaintenanceDialog. The cursor helpers scan a
 * CharSequence inside a MutableRange's start and end. The resolve helpers fetch a type stored
 * either inline on a metadata message or by id in a TypeTable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("MaintenanceUtilsKt")

package app.chat4

import android.app.Activity
import kotlin.metadata.internal.metadata.ProtoBuf.Function
import kotlin.metadata.internal.metadata.ProtoBuf.Property
import kotlin.metadata.internal.metadata.ProtoBuf.Type
import kotlin.metadata.internal.metadata.ProtoBuf.ValueParameter
import io.ktor.http.cio.internals.MutableRange
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.chat.support.isWhitespaceOrSpace
import app.scaffold.MainScaffoldScope
import app.scaffold.renderTopBar
import app.topbar.TopBarConfig
import app.ui.components2.showNoConnectionState
import be.facq.pro.R
import kotlin.metadata.internal.metadata.deserialization.TypeTable
import kotlinx.coroutines.launch
import kotlin.CharSequence
import androidx.navigation.NavController
import androidx.activity.compose.BackHandler
import androidx.compose.ui.res.stringResource

@Composable
fun MainScaffoldScope.MaintenanceRoute(navController: NavController) {
    // The cast throws unless the composition's context is an Activity, which both finish calls
    // rely on.
    val context = LocalContext.current as Activity

    // Back finishes the Activity instead of popping navController, so the user can't return to
    // earlier screens from here.
    BackHandler(enabled = true, onBack = { context.finish() })

    ScreenNavigation("disconnected", null)

    val scope = rememberCoroutineScope()

    // Close finishes the Activity from a coroutine in a scope that is cancelled when this
    // composable leaves composition.
    MaintenanceDialog(
        onClose = { scope.launch { context.finish() } },
        paddingValues = paddingValues
    )
}

@Composable
fun MaintenanceDialog(
    onClose: () -> Unit,
    paddingValues: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = paddingValues.calculateBottomPadding())
            .background(color = MaterialTheme.colorScheme.background, shape = RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        renderTopBar(TopBarConfig(null, null))

        showNoConnectionState(
            onClose = onClose,
            title = stringResource(R.string.FacqPRO_NEW_MAINTENANCE_TITLE),
            description = stringResource(R.string.FacqPRO_NEW_MAINTENANCE_DESCRIPTION),
            closeButtonLabel = stringResource(R.string.FacqPRO_NEW_COMMON_CLOSE),
        )
    }
}

// Returns the index of the first whitespace character from the cursor position, or the cursor's end.
fun findNextSpace(text: CharSequence, cursor: MutableRange): Int {
    // Reads the cursor without moving it; for "ab cd" with range 0..5 this returns 2, and with no
    // whitespace it returns end.
    var index = cursor.start
    val end = cursor.end
    while (index < end && !isWhitespaceOrSpace(text[index])) index++
    return index
}

/**
 * The inline type wins over the table id, and null means there is no outer type.
 */
fun Type.resolveOuterType(typeTable: TypeTable): Type? = when {
    hasOuterType() -> outerType
    hasOuterTypeId() -> typeTable.get(outerTypeId)
    else -> null
}

fun Function.resolveReceiverType(typeTable: TypeTable): Type? = when {
    hasReceiverType() -> receiverType
    hasReceiverTypeId() -> typeTable.get(receiverTypeId)
    else -> null
}

/**
 * Unlike the nullable resolvers, a missing return type is an error here.
 */
fun Function.resolveFunctionReturnType(typeTable: TypeTable): Type = when {
    hasReturnType() -> returnType
    hasReturnTypeId() -> typeTable.get(returnTypeId)
    else -> throw IllegalStateException("No returnType in ProtoBuf.Function")
}

fun Property.resolvePropertyReturnType(typeTable: TypeTable): Type = when {
    hasReturnType() -> returnType
    hasReturnTypeId() -> typeTable.get(returnTypeId)
    else -> throw IllegalStateException("No returnType in ProtoBuf.Property")
}

// Moves the cursor past any whitespace at its current position.
fun skipSpaces(text: CharSequence, cursor: MutableRange) {
    var index = cursor.start
    val end = cursor.end
    // Start is written only after at least one whitespace character is consumed; for "  x" with
    // range 0..3, start becomes 2.
    if (index < end && isWhitespaceOrSpace(text[index])) {
        index++
        while (index < end && isWhitespaceOrSpace(text[index])) index++
        cursor.start = index
    }
}

/**
 * A parameter must carry its type inline or as a table id, or this throws.
 */
fun ValueParameter.resolveParameterType(typeTable: TypeTable): Type = when {
    hasType() -> type
    hasTypeId() -> typeTable.get(typeId)
    else -> throw IllegalStateException("No type in ProtoBuf.ValueParameter")
}
