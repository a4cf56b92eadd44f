package com.garnevio.cashtree

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import backend.BackendServer
import com.garnevio.cashtree.data.local.db.InfoDialogDB
import com.garnevio.cashtree.data.local.db.RewardMissionDB
import com.garnevio.cashtree.ui.splash.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AuthRepository
import java.time.Duration

/**
 * Base of the tests that run the app as the program joins it: the real App (Firebase, Koin and di's modules) under
 * Robolectric, pointed at a fresh backend stand-in for each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppTest {
    val server = BackendServer()
    val app: Application get() = RuntimeEnvironment.getApplication()
    val koin get() = GlobalContext.get()
    val prefs get() = koin.get<ResourceManager>() as SessionPreferences

    @Before
    fun startServer() {
        System.setProperty("cashtree.api.url", server.start(0))
    }

    /** Activities still open are closed as the system would, so their collectors of app-wide flows (RxBus) end. */
    protected val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stopServerAndKoin() {
        opened.asReversed().forEach { runCatching { it.close() } }
        // A collector already handed an RxBus event runs out now and frees its place: the looper's queue is dropped
        // after the test, and a collector left waiting in it would hold up every later emit.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        // The databases are one per process: the next test starts as a new process would.
        RewardMissionDB.instance?.close().also { RewardMissionDB.instance = null }
        InfoDialogDB.instance?.close().also { InfoDialogDB.instance = null }
        // What a test showed the stand-in camera.
        System.clearProperty("cashtree.camera.frame")
        server.stop()
        stopKoin()
    }

    /**
     * Idles the main looper (and lets network threads run) until [done] holds: 10 s of the looper's time at most, and
     * at least 10 s of real time, so that threads off the looper finish on a busy machine too.
     */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Presses [view] as a person would: it must come to be shown, with a visible area on the screen, or the test fails.
     * A list's row (as the list shows it) and a view below the fold of a scroll view are scrolled to first; the view is
     * pressed down while it clicks, as under a finger.
     */
    fun press(view: View) {
        var target = view
        val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }
        if (row != null) {
            val list = row.parent as RecyclerView
            val position = list.getChildAdapterPosition(row)
            list.requestLayout()
            list.scrollToPosition(position)
            assertTrue("not on screen: row $position of $list", idleUntil { list.findViewHolderForAdapterPosition(position) != null })
            val shown = list.findViewHolderForAdapterPosition(position)!!.itemView
            target = if (view === row) shown else shown.findViewById(view.id)!!
        }
        // A person waits for it to come on screen (scrolled to) before pressing it.
        assertTrue("not on screen: $target", idleUntil {
            target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), true)
            target.isShown && target.getGlobalVisibleRect(Rect())
        })
        target.isPressed = true
        target.performClick()
        target.isPressed = false
        // The next frame lays the screen out before any network answer is handed on, as on a device: a page that the
        // press opens (a pager's first page, say) is there to take the answer it waits for.
        target.rootView.run {
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
    }

    /** Signs [phone] in through the sign-in calls (OTP from the stand-in) and stores the session as the OTP screen does. */
    fun storeLogin(phone: String): String = signIn(server, phone)

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** Starts at the splash and launches the screen it opens. */
    fun startAtSplash(): Activity {
        launch(SplashActivity::class.java)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        return launchNext()!!
    }

    /** The activity the app asked to start last, launched as the system would, or null. */
    fun launchNext(): Activity? {
        val intent = shadowOf(app).nextStartedActivity ?: return null
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }
}

/** Registers [phone] at the stand-in, signs it in with the OTP the stand-in made and stores the session. */
fun signIn(server: BackendServer, phone: String): String = runBlocking {
    val koin = GlobalContext.get()
    val prefs = koin.get<ResourceManager>() as SessionPreferences
    server.addUser(phone)
    val auth = koin.get<AuthRepository>()
    auth.checkAuthExists(phone, "LOGIN", "sms").first()
    val login = auth.login(server.otpFor(phone), "fcm-token", phone).first()
    prefs.setToken(login.token)
    prefs.setRefreshToken(login.refreshToken)
    prefs.preferences.edit().putBoolean("is_logged_in", true).putString("notification_token", "fcm-token").commit()
    login.token!!
}
