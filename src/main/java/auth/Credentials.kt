package auth

/** A chat user's saved credentials (credential/CredentialStore.kt). */
data class Credentials(
    val userId: String,
    val userToken: String,
    val userName: String,
    val isAnonymous: Boolean,
)
