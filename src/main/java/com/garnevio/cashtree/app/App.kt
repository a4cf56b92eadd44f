package com.garnevio.cashtree.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.widget.TextView
import com.garnevio.cashtree.di.AppModules
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.squareup.leakcanary.RefWatcher
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The Application: initialises Firebase (push messages, sign-out) from the google_* resources, and starts Koin with the application context and the five modules of di/, before the first
 * screen, so that view models, services and field initialisers resolve through Koin's global context.
 *
 * For the old screens it also keeps itself as the app-wide instance (App.getInstance(), getContext()), hands out the
 * Google Analytics tracker, the leak watcher and the text fonts, and restarts the lock screen service.
 */
class App : Application() {

    /** The analytics trackers the old screens send to; they all use the app's one tracker. */
    enum class TrackerName { APP_TRACKER }

    /** The name most old screens use for [TrackerName]. */
    enum class TrackerId { APP_TRACKER }

    private val trackers = HashMap<TrackerName, Tracker>()

    // LeakCanary's analysis is not part of this build, so leaks are not watched (as in a release build).
    private val refWatcher: RefWatcher = RefWatcher.DISABLED

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@App)
            modules(
                AppModules.cacheModule,
                AppModules.networkModule,
                AppModules.apiModule,
                AppModules.repoModule,
                AppModules.viewModelModule
            )
        }
    }

    /**
     * The tracker for [trackerName], made on first use. The files hold no tracking id, so the hits are built but not
     * sent (dry run).
     */
    @Synchronized
    fun getTracker(trackerName: TrackerName): Tracker = trackers.getOrPut(trackerName) {
        val analytics = GoogleAnalytics.getInstance(this)
        analytics.setDryRun(true)
        analytics.newTracker("YOUR_GA_TRACKING_ID")
    }

    fun getTracker(trackerId: TrackerId): Tracker = getTracker(TrackerName.valueOf(trackerId.name))

    /** Restarts the lock screen service (com.garnevio.cashtree.lockscreen.ScreenService). */
    fun restartScreenService() {
        val intent = Intent().setClassName(this, "com.garnevio.cashtree.lockscreen.ScreenService")
        stopService(intent)
        startService(intent)
    }

    fun restartLockScreenService() = restartScreenService()

    fun applyBoldFont(textView: TextView) {
        textView.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }

    fun applyRegularFont(textView: TextView) {
        textView.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    }

    fun applyTitleStyle(vararg textViews: TextView) = textViews.forEach { applyBoldFont(it) }

    fun applyBodyStyle(vararg textViews: TextView) = textViews.forEach { applyRegularFont(it) }

    /** The lock screen's date and time in the light font. */
    fun applyTimeFont(vararg textViews: TextView) = textViews.forEach {
        it.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    }

    /** Amounts and phone numbers in the bold font. */
    fun setupNumberTextViews(vararg textViews: TextView) = textViews.forEach { applyBoldFont(it) }

    fun setupTextView(textView: TextView) = applyRegularFont(textView)

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext

        @JvmStatic
        fun getAppContext(): Context = getContext()

        /** The object that restarts the app's services: the App itself. */
        @JvmStatic
        fun getAppManager(): App = instance

        @JvmStatic
        fun getDensity(): Float = instance.resources.displayMetrics.density

        @JvmStatic
        fun getRefWatcher(context: Context): RefWatcher = (context.applicationContext as App).refWatcher
    }
}
