package app.network

/** The common type of the read states (ReadState). */
interface StateEntry
