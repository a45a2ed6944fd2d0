// Stands in for the Stream Chat SDK's saved user credentials (CredentialConfig, not served): what the SDK's
// shared-preferences credential storage (credential/CredentialStore.kt) builds from its stored user id,
// token, name and anonymous flag.
package auth

class Credentials(
    private val userId: String,
    private val userToken: String,
    private val userName: String,
    private val isAnonymous: Boolean,
)
