package api

import kotlinx.serialization.Serializable

/**
 * The status the backend puts in its answers. Callers read it by ordinal: 0 and 1 go on, 2 carries
 * a remote error message, 3 ends the session.
 */
@Serializable
enum class Status {
    OK,
    NO_DATA,
    ERROR,
    UNAUTHORIZED,
}
