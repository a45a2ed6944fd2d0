package api

import kotlinx.serialization.Serializable

/**
 * The "Status" every backend answer carries, sent by name: OK, NO_DATA (nothing to give), ERROR
 * (shown with the answer's message) or UNAUTHORIZED (the session is over).
 */
@Serializable
enum class Status { OK, NO_DATA, ERROR, UNAUTHORIZED }
