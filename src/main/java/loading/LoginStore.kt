package loading

import app.errors.SyncResult
import app.session.SignedRequestSigner

/**
 * The sign-in repository: sends the login, password and client number to the backend through the
 * signer, which stores the session when the backend accepts them.
 */
class LoginStore(private val signer: SignedRequestSigner) {

    suspend fun login(email: String, password: String, code: String): SyncResult =
        signer.fetchSignature(clientId = code, login = email, password = password)
}
