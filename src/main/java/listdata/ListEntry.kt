package listdata

/** An entry of a list, shown by listviews.ListRow: its title. */
class ListEntry(val title: String)
