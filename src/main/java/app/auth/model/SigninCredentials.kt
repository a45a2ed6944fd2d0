/*
 * Holds two nullable sign-in identifiers; toString labels them SigninEntity.
 */
package app.auth.model

data class SigninCredentials(
    val uid: String?,
    val ccid: String?,
) {
    override fun toString(): String {
        return "SigninEntity(uid=$uid, ccid=$ccid)"
    }
}
