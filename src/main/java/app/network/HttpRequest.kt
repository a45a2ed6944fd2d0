package app.network

/** The request app/network/RequestHolder.java keeps beside its body. */
class HttpRequest
