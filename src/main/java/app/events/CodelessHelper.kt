/*
 * Collects several unrelated roles in one class. The companion object works out an activity's
 * visible window bounds through reflective platform lookups with fallbacks, and reads the
 * navigation bar height. It also logs click events built from an EventBinding and empties a named
 * SharedPreferences file. Instances serve as a failure listener, a result factory, a tracker
 * factory, a server-config source and a bundle normalizer. logCodelessEvent relies on the shared
 * ACTIVITY_HELPER instance to rewrite "_valueToSum" before handing the bundle on. The logging
 * paths return early while CrashGuard flags them, and pass any thrown error to
 * CrashGuard.handleThrowable.
 */
package app.events

import retry.ResultFactory
import retry.RetryEventBus

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.DisplayCutout
import android.view.View

import androidx.appcompat.widget.p3_2

import bandwidth.BandwidthEstimator
import binding.EventBinding
import codeless.ParameterBuilder

import com.google.android.gms.tasks.OnFailureListener
import com.google.common.collect.ImmutableList

import handlers.EventHandler

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern

import results.DefaultResult

import safety.CrashGuard

import settings.AppSettings
import settings.AppSettingsManager
import settings.ServerConfig

import tracking.AdaptiveTracker
import tracking.BaseTracker
import tracking.FixedTracker
import tracking.SelectionDefinition
import tracking.Tracker
import tracking.TrackerFactory

class CodelessHelper() : ResultFactory, TrackerFactory, EventHandler, OnFailureListener {

    constructor(retryEventBus: RetryEventBus) : this()

    /**
     * Only logs the exception; nothing is retried or rethrown here.
     */
    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    companion object {
        /**
         * Each of these four shared instances is a separate object, but the class declares no
         * instance fields, so they differ only as lock objects for getServerConfig.
         */
        @JvmField val ACTIVITY_HELPER: CodelessHelper = CodelessHelper()
        @JvmField val ACTIVITY_OBSERVER: CodelessHelper = CodelessHelper()
        @JvmField val CONFIG_HELPER: CodelessHelper = CodelessHelper()
        const val PRIORITY_UNUSED: Int = 0
        @JvmField val FAILURE_HELPER: CodelessHelper = CodelessHelper()
        const val REQUEST_CODE: Int = 0

        @JvmStatic
        fun getVisibleBounds(activity: Activity): Rect {
            val rect = Rect()
            val configuration = activity.resources.configuration
            // Reads the bounds from the hidden window configuration
            try {
                // Multi-window mode reads getBounds and full-screen mode reads getAppBounds. Any
                // of the four caught reflection failures falls back to the display's rect size
                // instead.
                val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
                declaredField.isAccessible = true
                val windowConfiguration = declaredField.get(configuration)
                if (activity.isInMultiWindowMode) {
                    val declaredMethod = windowConfiguration!!::class.java.getDeclaredMethod("getBounds")
                    rect.set(declaredMethod.invoke(windowConfiguration) as Rect)
                } else {
                    val declaredMethod = windowConfiguration!!::class.java.getDeclaredMethod("getAppBounds")
                    rect.set(declaredMethod.invoke(windowConfiguration) as Rect)
                }
            } catch (e: NoSuchFieldException) {
                Log.w("c", e)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            } catch (e: NoSuchMethodException) {
                Log.w("c", e)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            } catch (e: IllegalAccessException) {
                Log.w("c", e)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            } catch (e: InvocationTargetException) {
                Log.w("c", e)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            }
            val defaultDisplay = activity.windowManager.defaultDisplay
            val point = Point()
            // The real size includes system decorations, so it is the full-screen target that both
            // adjustment steps compare against.
            defaultDisplay.getRealSize(point)
            if (!activity.isInMultiWindowMode) {
                val navigationBarHeight = getNavigationBarHeight(activity)
                val extendedBottom = rect.bottom + navigationBarHeight
                if (extendedBottom == point.y) {
                    rect.bottom = extendedBottom
                } else {
                    val extendedRight = rect.right + navigationBarHeight
                    if (extendedRight == point.x) {
                        rect.right = extendedRight
                    } else if (rect.left == navigationBarHeight) {
                        rect.left = 0
                    }
                }
            }
            // The cutout step runs only while the bounds are still smaller than the real display
            // on some axis. Each edge is extended only when its gap equals that side's safe inset;
            // for example, top 80 with safeInsetTop 80 becomes top 0.
            if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode) {
                // Takes the display cutout from the hidden DisplayInfo to extend the bounds over it
                var displayCutout: DisplayCutout? = null
                try {
                    // An empty argument array selects the no-argument constructor. Any caught
                    // failure leaves displayCutout null, so the edge adjustments below are
                    // skipped.
                    val constructor: Constructor<*> = Class.forName("android.view.DisplayInfo").getConstructor(*arrayOfNulls(0))
                    constructor.isAccessible = true
                    val displayInfo = constructor.newInstance()
                    val getDisplayInfo: Method = defaultDisplay::class.java.getDeclaredMethod("getDisplayInfo", displayInfo::class.java)
                    getDisplayInfo.isAccessible = true
                    getDisplayInfo.invoke(defaultDisplay, displayInfo)
                    val cutoutField = displayInfo::class.java.getDeclaredField("displayCutout")
                    cutoutField.isAccessible = true
                    val cutoutValue = cutoutField.get(displayInfo)
                    if (cutoutValue is DisplayCutout) {
                        displayCutout = cutoutValue
                    }
                } catch (e: ClassNotFoundException) {
                    Log.w("c", e)
                } catch (e: NoSuchMethodException) {
                    Log.w("c", e)
                } catch (e: NoSuchFieldException) {
                    Log.w("c", e)
                } catch (e: IllegalAccessException) {
                    Log.w("c", e)
                } catch (e: InvocationTargetException) {
                    Log.w("c", e)
                } catch (e: InstantiationException) {
                    Log.w("c", e)
                }
                if (displayCutout != null) {
                    if (rect.left == displayCutout.safeInsetLeft) {
                        rect.left = 0
                    }
                    if (point.x - rect.right == displayCutout.safeInsetRight) {
                        rect.right = rect.right + displayCutout.safeInsetRight
                    }
                    if (rect.top == displayCutout.safeInsetTop) {
                        rect.top = 0
                    }
                    if (point.y - rect.bottom == displayCutout.safeInsetBottom) {
                        rect.bottom = rect.bottom + displayCutout.safeInsetBottom
                    }
                }
            }
            return rect
        }

        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            val resources = context.resources
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (identifier > 0) {
                resources.getDimensionPixelSize(identifier)
            } else {
                0
            }
        }

        @JvmStatic
        fun getRealSize(display: Display): Point {
            val point = Point()
            display.getRealSize(point)
            return point
        }

        @JvmStatic
        fun logCodelessEvent(mapping: EventBinding, rootView: View, hostView: View) {
            if (CrashGuard.isCrashing(CodelessHelper::class.java)) {
                return
            }
            try {
                val eventName = mapping.eventName
                val registry = CodelessRegistry.INSTANCE
                val parameters = ParameterBuilder.getParameters(mapping, rootView, hostView)
                ACTIVITY_HELPER.normalizeValueToSum(parameters)
                com.facebook.i_2.d().execute(androidx.appcompat.widget.k_2(eventName, parameters, 20))
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(CodelessHelper::class.java, e)
            }
        }

        @JvmStatic
        fun getBrowserSignInPrefs(context: Context, str: String): SharedPreferences {
            return context.getSharedPreferences(
                String.format("com.google.firebase.auth.internal.browserSignInSessionStore.%s", str), 0
            )
        }

        @JvmStatic
        fun clearPrefs(preferences: SharedPreferences) {
            val edit = preferences.edit()
            for (str in preferences.all.keys) {
                edit.remove(str)
            }
            edit.apply()
        }
    }

    /**
     * Ignores its argument and returns a new DefaultResult on each call.
     */
    override fun createResult(p3: p3_2): Any {
        return DefaultResult()
    }

    /**
     * The result array lines up index for index with definitions. A null definition or one with no
     * tracks leaves its slot null. One track gives a FixedTracker, and several give an
     * AdaptiveTracker using the adaptation list at the same index. For example, [null, {3}, {0,2}]
     * yields [null, Fixed(3), Adaptive].
     */
    override fun createTrackers(definitions: Array<SelectionDefinition?>, estimator: BandwidthEstimator): Array<Tracker?> {
        var selection: BaseTracker
        val adaptationLists = AdaptiveTracker.buildAdaptationLists(definitions)
        val trackers = arrayOfNulls<Tracker>(definitions.size)
        for (i in definitions.indices) {
            val definition: SelectionDefinition? = definitions[i]
            if (definition != null) {
                val tracks: IntArray = definition.tracks
                if (tracks.isNotEmpty()) {
                    if (tracks.size == 1) {
                        selection = FixedTracker(tracks[0], definition.type, definition.group)
                    } else {
                        val group = definition.group
                        val type = definition.type
                        val list = adaptationLists[i] as ImmutableList<*>
                        selection = AdaptiveTracker(group, tracks, type, estimator, 10000, 25000L, 25000L, list)
                    }
                    trackers[i] = selection
                }
            }
        }
        return trackers
    }

    @Synchronized
    fun getServerConfig(): ServerConfig {
        val appSettings: AppSettings? = AppSettingsManager.getCachedSettings(com.facebook.i_2.c())
        return if (appSettings != null) {
            appSettings.serverConfig
        } else {
            ServerConfig.DEFAULTS.create()
        }
    }

    /**
     * Replaces a string "_valueToSum" with a double taken from its first number-like run, parsed
     * in the app's resource locale. For example, "Total 1,234.50 USD" in a US locale matches
     * "1,234.50", giving 1234.5. No match or a ParseException stores 0.0.
     */
    fun normalizeValueToSum(bundle: Bundle) {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            val string = bundle.getString("_valueToSum")
            if (string != null) {
                var doubleValue: Double
                try {
                    // Flag 8 is Pattern.MULTILINE. The pattern accepts any leading signs, then
                    // digit groups joined by '.' or ','.
                    val matcher = Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", 8).matcher(string)
                    if (matcher.find()) {
                        val group = matcher.group(0)
                        var locale: Locale? = null
                        try {
                            val resources = com.facebook.i_2.b().resources
                            locale = resources.configuration.locale
                        } catch (e: Exception) {
                            // ignore
                        }
                        // Reaching this point with a null locale means the resource lookup threw,
                        // so the default locale is used.
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        doubleValue = NumberFormat.getNumberInstance(locale).parse(group).toDouble()
                    } else {
                        doubleValue = 0.0
                    }
                } catch (e: ParseException) {
                    doubleValue = 0.0
                }
                bundle.putDouble("_valueToSum", doubleValue)
            }
            // The marker is set whether or not "_valueToSum" was present.
            bundle.putString("_is_fb_codeless", "1")
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }
}
