package callbacks

/** A callback chosen by its kind (bootstrap/Bootstrap registers kind 4); it keeps the kind only. */
class IndexedCallback(val kind: Int)
