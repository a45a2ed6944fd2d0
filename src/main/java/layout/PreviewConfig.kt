package layout

/** The configuration a [LayoutItem] is shown with; nothing reads it, so it holds nothing. */
class PreviewConfig
