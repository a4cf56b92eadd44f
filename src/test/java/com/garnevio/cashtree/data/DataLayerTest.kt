package com.garnevio.cashtree.data

import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import repository.AuthRepository
import repository.MainRepository

/** The data layer as the real App starts it (Koin and its modules), against the backend stand-in. */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val server = BackendServer()
    private val koin get() = GlobalContext.get()
    private val phone = "+6281234567890"

    @Before
    fun startServer() {
        System.setProperty("cashtree.api.url", server.start(0))
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun everyKoinDefinitionResolves() {
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 20)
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
        val wrong = runCatching { auth.login(if (otp == "0000") "1111" else "0000", "fcm", phone).first() }
        assertEquals("Invalid OTP code", wrong.exceptionOrNull()?.message)
        assertTrue(auth.login(otp, "fcm", phone).first().token!!.isNotEmpty())
    }

    @Test
    fun anExpiredTokenIsRefreshedAndAFailedRefreshExpiresTheSession() = runBlocking {
        val prefs = koin.get<ResourceManager>() as SessionPreferences
        server.addUser(phone)
        val auth = koin.get<AuthRepository>()
        auth.checkAuthExists(phone, "LOGIN", "sms").first()
        val token = auth.login(server.otpFor(phone), "fcm", phone).first().token
        prefs.setToken(token)
        prefs.preferences.edit().putString("notification_token", "fcm").commit()
        server.expireTokens()

        val main = koin.get<MainRepository>()
        assertTrue(runCatching { main.getInfo().first() }.isFailure)
        assertNotEquals(token, prefs.getToken())
        assertNotNull(main.getInfo().first())
        assertEquals(false, prefs.isFailedExpiredSession())

        prefs.setToken("unknown-token")
        assertTrue(runCatching { main.getInfo().first() }.isFailure)
        assertTrue(prefs.isFailedExpiredSession())
        assertEquals("", prefs.getToken())
    }
}
