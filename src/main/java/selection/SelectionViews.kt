@file:JvmName("SelectionViews")

package selection

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import selectiondata.SelectionData

/**
 * The content, then the actions (shared composable lambdas, whose result is any), in a column.
 * Nothing in the tree reads the controller or the data, so they are taken but not used: a plain
 * form, as the names tell no more.
 */
@Composable
@JvmName("selectionContainer")
fun SelectionContainer(
    controller: SelectionController,
    data: SelectionData,
    content: @Composable () -> Any?,
    actions: @Composable () -> Any?,
    modifier: Modifier,
) {
    Column(modifier) {
        content()
        actions()
    }
}
