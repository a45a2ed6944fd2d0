package app.topbar

/**
 * What the top bar shows or does for a screen state: ErrorBase (the back actions mapped from
 * errors, such as OtherError) extends it.
 */
abstract class TitleSource
