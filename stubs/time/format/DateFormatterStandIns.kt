// Stands in for two pieces of the Stream SDK's date formatting (not served) that the tree's
// time/format files name: the time provider interface's companion (TimeSource's Companion
// constant) and the default date formatter whose locale FormatterFactory's patterns use.
package time.format

import java.util.Locale

object TimeSourceCompanion

class SplashController(@JvmField val locale: Locale)
