package messagelist

/** The common base of the message list's slot positions (SlotPosition.TOP, SlotPosition.BOTTOM). */
abstract class CacheEntry
