package screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.topbar.TopBarConfig
import be.facq.pro.R

/**
 * The top bar of a screen: the title the config gives, and a back arrow when the config has a
 * back action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenTopBar(config: TopBarConfig) {
    TopAppBar(
        title = { config.getTitle?.invoke() },
        navigationIcon = {
            config.onBackAction?.let { onBack ->
                IconButton(onClick = { onBack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.FacqPRO_NEW_CD_GENERIC_BACK))
                }
            }
        },
    )
}
