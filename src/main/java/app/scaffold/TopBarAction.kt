package app.scaffold

/**
 * onClick is invoked by an IconButton in showTopBar's actions row.
 */
data class TopBarAction(
    val icon: t3.b_2,
    val contentDescription: String = "Modifier",
    val onClick: () -> Unit
)
