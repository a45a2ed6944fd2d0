package scaffold

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import be.facq.pro.R
import header.HeaderState
import theme.ScreenHorizontalPadding

/** The header of a tab's screen: the app logo at the start and the state's actions at the end. */
@Composable
fun ScreenHeader(state: HeaderState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).padding(horizontal = ScreenHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Image(
            painter = painterResource(R.drawable.logo_topbar),
            contentDescription = null,
            modifier = Modifier.height(32.dp),
        )
        Spacer(Modifier.weight(1f))
        state.actions(this)
    }
}
