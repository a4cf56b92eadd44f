/*
 * Checks the data layer as the shared koin container builds it, driving the `server` object and
 * the stored prefs from each test. Each test takes a repository from koin, changes server or prefs
 * state, then reads the first value of a flow. A server change only counts when it comes before
 * the call it should affect.
 */
package com.garnevio.cashtree.data

import com.garnevio.cashtree.AppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import repository.AuthRepository
import repository.MainRepository

/** The data layer as the real App starts it (Koin and its modules), against the backend stand-in. */
@OptIn(KoinInternalApi::class)
class DataLayerTest : AppTest() {
    private val phone = "+6281234567890"

    @Test
    fun everyKoinDefinitionResolves() {
        // One bean definition can back several registry entries, so `distinct()` keeps each
        // definition once before it is resolved.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // Stops the check below from passing when the registry holds almost nothing.
        assertTrue(definitions.size > 20)
        // Resolving by primary type and qualifier makes each definition build its instance; the
        // definition's text is the failure message, so it names whichever one resolves to null.
        definitions.forEach { assertNotNull(it.toString(), koin.get<Any>(it.primaryType, it.qualifier, null)) }
    }

    @Test
    fun configComesFromTheServerAndAForcedUpdateComesBackAsSuch() = runBlocking {
        val main = koin.get<MainRepository>()
        assertNull(main.getConfig().first()?.app)
        server.setForceUpdate(true)
        assertEquals(true, main.getConfig().first()?.app?.needUpdate)
    }

    @Test
    fun aRegisteredNumberLogsInWithTheCodeTheServerMadeAndAWrongCodeFails() = runBlocking {
        server.addUser(phone)
        val auth = koin.get<AuthRepository>()
        assertEquals(true, auth.checkAuthExists(phone, "LOGIN", "sms").first()?.status)
        val otp = server.otpFor(phone)
        // Sends a code that always differs from the real one: if the server's code is "0000",
        // "1111" goes instead; `runCatching` keeps the flow's exception so its message can be
        // compared.
        val wrong = runCatching { auth.login(if (otp == "0000") "1111" else "0000", "fcm", phone).first() }
        assertEquals("Invalid OTP code", wrong.exceptionOrNull()?.message)
        assertTrue(auth.login(otp, "fcm", phone).first().token!!.isNotEmpty())
    }

    @Test
    fun anExpiredTokenIsRefreshedAndAFailedRefreshExpiresTheSession() = runBlocking {
        val token = storeLogin(phone)
        server.expireTokens()

        val main = koin.get<MainRepository>()
        // The first call after expiry fails while the refresh runs; the changed stored token shows
        // that a new one was saved, and the retry succeeds.
        assertTrue(runCatching { main.getInfo().first() }.isFailure)
        assertNotEquals(token, prefs.getToken())
        assertNotNull(main.getInfo().first())
        assertEquals(false, prefs.isFailedExpiredSession())

        // A token the server does not know cannot be refreshed, so the failure flags the session
        // as failed-expired and clears the stored token.
        prefs.setToken("unknown-token")
        assertTrue(runCatching { main.getInfo().first() }.isFailure)
        assertTrue(prefs.isFailedExpiredSession())
        assertEquals("", prefs.getToken())
    }
}
