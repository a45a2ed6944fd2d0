/*
 * Builds composable lambdas instead of composables, so callers can plug them in as a padded screen
 * body and as a text-field decoration. The screen body hosts a two-page HorizontalPager, hands
 * every interaction and callback to PagerContent for each page, and reports the current page
 * through the tracker taken from LocalAnalyticsTracker. The decoration calls value and enabled as
 * lambdas while it composes, so callers pass readers of their state rather than fixed values.
 */
package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.analytics.LocalAnalyticsTracker
import app.ui.widgets.ScreenContainer
import app.ui.components2.TextFieldInteraction

// Screen content: a two-page pager whose current page is reported to analytics.
fun loginScreenContent(
    onBack: () -> Unit,
    header: TextFieldInteraction,
    body: TextFieldInteraction,
    footer: TextFieldInteraction,
    button: ButtonInteraction,
    banner: ButtonInteraction,
    openPrivacyPolicy: () -> Unit,
    errorScreen: ButtonInteraction,
    loadData: () -> Unit,
    isLoading: Boolean,
    loadFailed: () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val pagerState = rememberPagerState { 2 }
    val analytics = LocalAnalyticsTracker.current
    DisposableEffect(pagerState.currentPage) {
        // Keying the effect on currentPage restarts it each time the page changes, so page 0 is
        // logged on first composition and, for example, swiping to the second page logs 1.
        analytics.logPage(pagerState.currentPage)
        // Nothing needs cleaning up, but DisposableEffect requires an onDispose block.
        onDispose { }
    }
    ScreenContainer(modifier = Modifier, onBack = onBack) {
        // The padding from the caller is applied to the pager, not to ScreenContainer.
        HorizontalPager(state = pagerState, modifier = Modifier.padding(paddingValues)) { page ->
            PagerContent(
                page,
                header,
                body,
                footer,
                button,
                banner,
                openPrivacyPolicy,
                errorScreen,
                loadData,
                isLoading,
                loadFailed
            )
        }
    }
}

// Decoration box for the input fields; password fields are masked unless a transformation is supplied.
@OptIn(ExperimentalMaterial3Api::class)
fun inputFieldDecoration(
    value: () -> String,
    visualTransformation: (() -> VisualTransformation)?,
    keyboardOptions: KeyboardOptions,
    trailingIcon: (@Composable () -> Unit)?,
    enabled: () -> Boolean,
    interactionSource: MutableInteractionSource,
    isError: Boolean,
    colors: TextFieldColors,
    onValueChange: (String) -> Unit,
    placeholder: String,
    placeholderColor: State<Color>,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    val text = value()
    val transformation = visualTransformation?.invoke()
        ?: if (keyboardOptions.keyboardType == KeyboardType.Password) {
            // Used only when no transformation is supplied and the keyboard type is Password, so a
            // password field passed a null transformation shows masked text.
            PasswordVisualTransformation()
        } else {
            // Any other field without a supplied transformation shows its text unchanged.
            VisualTransformation.None
        }
    val trailing = trailingIcon ?: {
        // The default clear button shows only while the field is enabled and not empty; value() is
        // called again here so the icon follows the current text.
        if (enabled() && value().isNotEmpty()) {
            // Clearing goes through onValueChange with an empty string instead of changing the
            // field directly.
            IconButton(onClick = { onValueChange("") }) {
                // With a null contentDescription, accessibility services get no label for this
                // button.
                Icon(Icons.Default.Clear, contentDescription = null)
            }
        }
    }
    TextFieldDefaults.DecorationBox(
        value = text,
        innerTextField = innerTextField,
        enabled = enabled(),
        singleLine = true,
        visualTransformation = transformation,
        interactionSource = interactionSource,
        isError = isError,
        placeholder = { Text(text = placeholder, color = placeholderColor.value) },
        trailingIcon = trailing,
        shape = TextFieldDefaults.shape,
        colors = colors,
        contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(start = 0.dp, end = 0.dp),
    )
}
