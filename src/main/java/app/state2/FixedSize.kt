package app.state2

import callbacks.IndexedCallback

/** A route entry of a fixed size with the callback it carries. */
class FixedSize(val size: Int, val callback: IndexedCallback)
