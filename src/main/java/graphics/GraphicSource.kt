package graphics

/** The icon of an icon label (chatui.IconLabel); nothing reads it, so it holds nothing. */
class GraphicSource
