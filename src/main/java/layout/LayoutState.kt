package layout

import lists.ItemsState

/** A message list screen's state: its messages as the list holds them. */
class LayoutState(val items: ItemsState)
