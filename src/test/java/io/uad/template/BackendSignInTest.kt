/*
 * Calls the app's SignedRequestSigner, taken from the Koin global context, against a
 * BackendStandIn with one known user and password, and checks both the result type and the
 * signer's state flows. Before each test the backend is started and its URL is put in backend.url.
 * After each test the app state is reset, the backend is stopped and the property is cleared.
 */
package io.uad.template

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.errors.AppError
import app.errors.Success
import app.session.SignedRequestSigner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import stubs.backend.BackendStandIn

/** The app's sign-in call, through its own signer and "extranet" client, against the stand-in. */
@RunWith(AndroidJUnit4::class)
class BackendSignInTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(users = mapOf("client@shop.example" to "secret-1"))
        System.setProperty("backend.url", backend.baseUrl)
    }

    @After
    fun tearDown() {
        resetAppState()
        BackendStandIn.stop()
        System.clearProperty("backend.url")
    }

    /**
     * A getter, so each use looks the signer up in the current Koin context instead of holding one
     * across resets.
     */
    private val signer get() = GlobalContext.get().get<SignedRequestSigner>()

    @Test
    fun aGoodPasswordOpensTheSessionInTheAppState() {
        val result = runBlocking { signer.fetchSignature("client@shop.example", "client@shop.example", "secret-1") }
        assertTrue("$result", result is Success)
        // single also fails unless the backend opened exactly one session.
        assertEquals(backend.sessions.single().uid, signer.connectedUidFlow.value)
        assertEquals("client@shop.example", signer.loginFlow.value)
    }

    @Test
    fun aWrongPasswordIsAnErrorAndStoresNoSession() {
        // Read before the call, so the test can show that the failed sign-in left it unchanged,
        // whatever it was.
        val uidBefore = signer.connectedUidFlow.value
        val result = runBlocking { signer.fetchSignature("client@shop.example", "client@shop.example", "wrong") }
        assertTrue("$result", result is AppError)
        assertTrue(backend.sessions.isEmpty())
        assertEquals(uidBefore, signer.connectedUidFlow.value)
    }
}
