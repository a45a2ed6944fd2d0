package body

/** A request's body, as app/network/RequestHolder.java keeps it. */
class RequestBody
