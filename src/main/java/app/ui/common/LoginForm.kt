/*
 * Lays out the sign-in form as one padded column: three LoginField rows bound to
 * TextFieldInteraction objects, then the action buttons. Each row takes its text and enabled flag
 * from its interaction's getValue and enabled, and sends edits back through onChanged, so the form
 * holds no text of its own. The only local state is whether the password is shown. Button
 * interactions supply both the click handler and the enabled flag, while isLoading arrives
 * separately and gates only the log-in button.
 */
package app.ui.common

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonInteraction
import app.ui.components.inputFieldDecoration
import app.ui.components2.TextFieldInteraction
import be.facq.pro.R

/**
 * The "Log in" page: login, password (masked until the eye is tapped) and client number, the log
 * in button (busy while the request runs), and the ways around it: forgotten password, delete
 * login, create account and going on as a guest.
 */
@Composable
fun LoginForm(
    login: TextFieldInteraction,
    password: TextFieldInteraction,
    clientNumber: TextFieldInteraction,
    logIn: ButtonInteraction,
    skipLogin: ButtonInteraction,
    onForgottenPassword: () -> Unit,
    deleteLogin: ButtonInteraction,
    onCreateAccount: () -> Unit,
    isLoading: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // An Email keyboard type only changes which soft keyboard is offered; this row checks
        // nothing about the text's format.
        LoginField(
            field = login,
            placeholder = stringResource(R.string.FacqPRO_NEW_FORM_LOGIN),
            keyboardType = KeyboardType.Email,
        )
        // Masked unless the user shows it; the choice survives a rotation.
        var passwordVisible by rememberSaveable { mutableStateOf(false) }
        // The transformation is passed as a lambda so LoginField reads passwordVisible when it
        // composes. The icon and its content description flip together: while the password is
        // shown, the icon offers to hide it, and the other way round.
        LoginField(
            field = password,
            placeholder = stringResource(R.string.login_password),
            keyboardType = KeyboardType.Password,
            visualTransformation = {
                if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
            },
            trailingIcon = {
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    Icon(
                        painter = painterResource(
                            if (passwordVisible) R.drawable.ic_visibility_off else R.drawable.ic_visibility,
                        ),
                        contentDescription = stringResource(
                            if (passwordVisible) R.string.login_hide_password else R.string.login_show_password,
                        ),
                        modifier = Modifier.size(24.dp),
                    )
                }
            },
        )
        // A Number keyboard only suggests digits; LoginField forwards whatever text arrives,
        // pasted text included, to onChanged.
        LoginField(
            field = clientNumber,
            placeholder = stringResource(R.string.FacqPRO_NEW_CLIENT_NUMBER_DESCRIPTION),
            keyboardType = KeyboardType.Number,
        )
        TextButton(onClick = onForgottenPassword) {
            Text(stringResource(R.string.login_forgotten_password))
        }
        // Both conditions must hold. When the interaction allows it but isLoading is true, the
        // button is disabled, so it cannot be tapped again until loading ends.
        Button(
            onClick = logIn.onClick,
            enabled = logIn.isEnabled() && !isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // While loading, the 20 dp spinner takes the place of the label inside the same
            // full-width button.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.FacqPRO_NEW_COMMON_LOG_IN))
            }
        }
        // Forgotten password and create account are plain callbacks that are always enabled.
        // Delete login and skip instead read their enabled flag from their interactions.
        TextButton(onClick = deleteLogin.onClick, enabled = deleteLogin.isEnabled()) {
            Text(stringResource(R.string.login_delete_login))
        }
        TextButton(onClick = onCreateAccount) {
            Text(stringResource(R.string.FacqPRO_NEW_LOGIN_CREATE_ACCOUNT))
        }
        OutlinedButton(
            onClick = skipLogin.onClick,
            enabled = skipLogin.isEnabled(),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.login_skip))
        }
    }
}

/** One single-line field of the form, drawn by the app's input decoration. */
@Composable
private fun LoginField(
    field: TextFieldInteraction,
    placeholder: String,
    keyboardType: KeyboardType,
    visualTransformation: (() -> VisualTransformation)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // These casts expect getValue to return a String and enabled to return a Boolean; any other
    // type throws ClassCastException during composition. The contact form's extensions cast the
    // same getValue to ContactField, so each interaction must match the form it is used in.
    val value = field.getValue() as String
    val enabled = field.enabled() as Boolean
    val onValueChange: (String) -> Unit = { field.onChanged(it) }
    val keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    // Remembered so that the text field and its decoration share one interaction source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // rememberUpdatedState keeps a single State whose value follows the theme's colour, and the
    // decoration reads it from there.
    val placeholderColor = rememberUpdatedState(MaterialTheme.colorScheme.onSurfaceVariant)
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        // Without a transformation lambda, a Password keyboard type still masks the text, so only
        // a row that passes a lambda, as the password row does, can show it in clear. The
        // decoration gets the value as a lambda that calls getValue again rather than using the
        // captured value.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            singleLine = true,
            textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface),
            keyboardOptions = keyboardOptions,
            visualTransformation = visualTransformation?.invoke()
                ?: if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
            interactionSource = interactionSource,
            decorationBox = inputFieldDecoration(
                value = { field.getValue() as String },
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                trailingIcon = trailingIcon,
                enabled = { enabled },
                interactionSource = interactionSource,
                isError = false,
                colors = TextFieldDefaults.colors(),
                onValueChange = onValueChange,
                placeholder = placeholder,
                placeholderColor = placeholderColor,
            ),
        )
    }
}
