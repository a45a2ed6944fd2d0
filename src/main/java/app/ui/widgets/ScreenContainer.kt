/*
 * Lays out a screen as a full-size column with a back button on top and the caller's content below
 * it.
 */
package app.ui.widgets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import be.facq.pro.R

/**
 * A full screen with a back arrow above its content. The arrow and the system back both call
 * onBack.
 */
@Composable
fun ScreenContainer(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Always enabled, so while this screen is composed the system back goes to onBack unless
    // another enabled handler takes it first.
    BackHandler(onBack = onBack)
    Column(modifier = modifier.fillMaxSize()) {
        IconButton(onClick = onBack) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.FacqPRO_NEW_CD_GENERIC_BACK),
            )
        }
        // Content runs with the Column as its receiver, so whatever it emits stacks below the back
        // button.
        content()
    }
}
