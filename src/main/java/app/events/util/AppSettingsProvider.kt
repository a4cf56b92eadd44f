/*
 * Serves a set of app-event and settings helpers around one integer typeCode, which get() uses to
 * pick what it hands out. The companion keeps a per-install anonymous device id in shared
 * preferences, normalizes selected map parameters, reads and clears the stored session and
 * source-app preferences, and assembles a graph request that uploads a view tree for app indexing.
 * parse turns a settings JSON object into a Snapshot, filling in defaults, while the Jackson
 * accessor overrides return constant values. trackActivityFocus keeps one ActivityFocusTracker per
 * activity in a shared map and adds it as a global focus listener only the first time its
 * registered flag is set.
 */
package app.events.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.preference.PreferenceManager
import com.facebook.AccessToken
import com.facebook.i_2
import com.facebook.o_2
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.PropertyMetadata
import com.fasterxml.jackson.databind.PropertyName
import com.fasterxml.jackson.databind.SerializationConfig
import com.fasterxml.jackson.databind.cfg.MapperConfigBase
import com.fasterxml.jackson.databind.introspect.AnnotatedMember
import com.fasterxml.jackson.databind.type.TypeFactory
import com.google.android.gms.stats.zzd
import com.google.firebase.sessions.SessionGenerator
import factories.ValueFactory
import features.FeatureFlags
import firebase.FirebaseAppUtil
import focus.ActivityFocusTracker
import indexing.ResponseCallbacks
import app.events.SessionState
import org.json.JSONException
import org.json.JSONObject
import properties.PropertyAccessor
import providers.ValueProvider
import requests.GraphRequests
import safety.CrashGuard
import sessions.SessionLimits
import settings.SettingsJsonParser
import app.model.Snapshot
import shared.SharedInstance
import strings.StringExt
import tracking.ActivityViews
import tracking.SessionInfo
import tracking.SourceAppInfo
import java.util.Locale
import java.util.UUID

/**
 * typeCode is public and mutable, so get() reflects whatever value it holds at call time; only 15
 * and 16 select special results there.
 */
class AppSettingsProvider(
    @JvmField var typeCode: Int,
) : ValueProvider, PropertyAccessor, zzd, SettingsJsonParser {
    /**
     * The no-argument form uses 22, which get() treats like any unmatched code and so answers with
     * a new ValueFactory(0). Codes 15 and 16 can only come from the primary constructor, because
     * the two-argument form maps them to 0.
     */
    constructor() : this(22)

    // Only the listed type codes are kept; any other falls back to 0.
    constructor(typeCode: Int, variant: Int) : this(
        when (typeCode) {
            in 1..13, 27, 28, 29 -> typeCode
            else -> 0
        }
    )

    companion object {
        // Multiplies all elements left to right, e.g. [2, 3, 4] gives 24. reduce throws
        // UnsupportedOperationException on an empty array, and a product past Int range wraps
        // around without any error.
        @JvmStatic
        fun product(values: IntArray): Int {
            return values.reduce { acc, value -> acc * value }
        }

        // Double-checked locking: the unsynchronized null check keeps the common path lock-free,
        // and the second check under AnonymousIdStore's lock stops two threads from each creating
        // a different id. An id already stored in the preferences is used first; a new one is
        // generated and written back only when none was stored, so the same id survives restarts.
        @JvmStatic
        fun getAnonymousDeviceId(context: Context): String {
            if (AnonymousIdStore.getAnonymousId() == null) {
                synchronized(AnonymousIdStore.getLock()) {
                    if (AnonymousIdStore.getAnonymousId() == null) {
                        val sharedPreferences = context.getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences",
                            Context.MODE_PRIVATE
                        )
                        val storedId = sharedPreferences.getString("anonymousAppDeviceGUID", null)
                        if (!CrashGuard.isCrashing(AnonymousIdStore::class.java)) {
                            try {
                                // The assignment goes through CrashGuard, so when the guard
                                // reports AnonymousIdStore as crashing the field is left
                                // untouched.
                                AnonymousIdStore.anonymousId = storedId
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(AnonymousIdStore::class.java, e)
                            }
                        }

                        if (AnonymousIdStore.getAnonymousId() == null) {
                            val newId = "XZ" + UUID.randomUUID().toString()
                            if (!CrashGuard.isCrashing(AnonymousIdStore::class.java)) {
                                try {
                                    AnonymousIdStore.anonymousId = newId
                                } catch (e1: Throwable) {
                                    CrashGuard.handleThrowable(AnonymousIdStore::class.java, e1)
                                }
                            }

                            // apply() writes the preference in the background; the in-memory field
                            // already holds the id for the rest of this process.
                            context.getSharedPreferences(
                                "com.facebook.sdk.appEventPreferences",
                                Context.MODE_PRIVATE
                            ).edit()
                                .putString(
                                    "anonymousAppDeviceGUID",
                                    AnonymousIdStore.getAnonymousId()
                                )
                                .apply()
                        }
                    }
                }
            }

            // The id is still null here only if neither assignment took effect, and then the
            // caller gets an IllegalStateException instead of a null id.
            return AnonymousIdStore.getAnonymousId()
                ?: throw IllegalStateException("Required value was null.".toString())
        }

        // Writes a cleaned copy of value under key, overwriting any earlier entry; keys other than
        // r3, r4, r5 and r6 are stored unchanged.
        @JvmStatic
        fun normalizeParam(
            map: HashMap<String, String>,
            key: String,
            value: String
        ) {
            var normalizedValue = value
            when (key) {
                "r3" -> {
                    // Values starting with m, b or ge collapse to m and everything else to f, e.g.
                    // bx becomes m and gx becomes f.
                    normalizedValue = if (StringExt.startsWith(normalizedValue, "m", false) ||
                        StringExt.startsWith(normalizedValue, "b", false) ||
                        StringExt.startsWith(normalizedValue, "ge", false)
                    ) {
                        "m"
                    } else {
                        "f"
                    }
                }

                "r4", "r5" -> {
                    // Removes every character outside a to z, including capitals and digits, e.g.
                    // Ab-c1 becomes bc.
                    normalizedValue = normalizedValue.replace(Regex("[^a-z]+"), "")
                }

                "r6" -> {
                    // Keeps only the text before the first hyphen, e.g. 12345-6789 becomes 12345;
                    // values without a hyphen pass through.
                    if (normalizedValue.contains("-")) {
                        normalizedValue =
                            normalizedValue.split(Regex("-"))[0]
                    }
                }
            }

            map[key] = normalizedValue
        }

        // Removes exactly the keys loadSessionInfo reads, so loadSessionInfo returns null until
        // the start time, end time and id keys are written again.
        @JvmStatic
        fun clearSessionPrefs() {
            val editor = PreferenceManager.getDefaultSharedPreferences(i_2.b()).edit()
            editor.remove("com.facebook.appevents.SessionInfo.sessionStartTime")
            editor.remove("com.facebook.appevents.SessionInfo.sessionEndTime")
            editor.remove("com.facebook.appevents.SessionInfo.interruptionCount")
            editor.remove("com.facebook.appevents.SessionInfo.sessionId")
            editor.apply()

            // The calling-package and applink keys are cleared in a separate edit of the same
            // default preferences.
            val sourceEditor =
                PreferenceManager.getDefaultSharedPreferences(i_2.b())
                    .edit()
            sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")
            sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink")
            sourceEditor.apply()
        }

        // Returns null without building anything when no tree is given; otherwise the request
        // carries the tree plus app version, platform, request type and session id, with
        // ResponseCallbacks.DEFAULT_CALLBACK attached.
        @JvmStatic
        fun buildAppIndexingRequest(
            tree: String?,
            token: AccessToken?,
            appId: String?
        ): o_2? {
            if (tree == null) {
                return null
            }

            // A null appId is formatted as the text null, giving null/app_indexing; Locale.US
            // keeps the path free of locale-specific formatting.
            val indexingPath = String.format(Locale.US, "%s/app_indexing", appId)

            val graphRequest =
                GraphRequests.newRequest(token, indexingPath, null, null)
            // Reuses any parameter bundle already on the request, so its entries are kept
            // alongside the ones added below.
            var requestParameters = graphRequest.d

            if (requestParameters == null) {
                requestParameters = Bundle()
            }

            requestParameters.putString("tree", tree)

            val context = i_2.b()
            var version = ""

            // If the package cannot be found, version stays empty and the request is still built.
            try {
                val pi =
                    context.packageManager.getPackageInfo(context.packageName, 0)
                version = pi.versionName
            } catch (_e: PackageManager.NameNotFoundException) {
            }

            val requestType = "app_indexing"
            requestParameters.putString("app_version", version)
            requestParameters.putString("platform", "android")
            requestParameters.putString("request_type", requestType)

            // request_type is fixed above, so device_session_id is added on every call.
            if (requestType == "app_indexing") {
                requestParameters.putString(
                    "device_session_id",
                    SessionState.getSessionId()
                )
            }

            // The bundle is assigned back so that one freshly created above reaches the request.
            graphRequest.d = requestParameters
            graphRequest.j(ResponseCallbacks.DEFAULT_CALLBACK)

            return graphRequest
        }

        // Fetches the SessionGenerator from the Firebase component container; the cast throws if
        // the lookup returns null.
        @JvmStatic
        fun getSessionGenerator(): SessionGenerator {
            return FirebaseAppUtil.getInstance()
                .get(SessionGenerator::class.java) as SessionGenerator
        }

        // Rebuilds the last stored session, returning null when the start time, end time or id was
        // never saved; 0 stands for a missing time.
        @JvmStatic
        fun loadSessionInfo(): SessionInfo? {
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(i_2.b())
            val start =
                sharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
            val end =
                sharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
            var info: SourceAppInfo? = null
            val id =
                sharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)

            if (start == 0L || end == 0L || id == null) {
                return null
            }

            val sessionInfo = SessionInfo(start, end)
            // A missing interruption count reads as 0.
            sessionInfo.interruptionCount = sharedPreferences.getInt(
                "com.facebook.appevents.SessionInfo.interruptionCount",
                0
            )

            val prefs =
                PreferenceManager.getDefaultSharedPreferences(i_2.b())
            // Source-app info is attached only when a calling package was stored; the applink flag
            // then defaults to false.
            if (prefs.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                val packageName =
                    prefs.getString(
                        "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                        null
                    )
                val appLink =
                    prefs.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                info =
                    SourceAppInfo(packageName, appLink)
            }

            sessionInfo.sourceAppInfo = info
            // lastEventTime is the load time, not a stored value.
            sessionInfo.lastEventTime = System.currentTimeMillis()
            // UUID.fromString throws IllegalArgumentException if the stored id is not a valid UUID
            // string.
            sessionInfo.sessionId = UUID.fromString(id)
            return sessionInfo
        }
    }

    /**
     * Trackers are keyed by the activity's hashCode in the shared ActivityFocusTracker.trackers
     * map, so repeated calls for the same activity reuse one tracker.
     */
    fun trackActivityFocus(activity: Activity) {
        val id = activity.hashCode()
        // Reading the map is wrapped in CrashGuard; when the guard blocks it or the read throws,
        // trackers is null.
        val trackers: MutableMap<Int, ActivityFocusTracker>? =
            if (!CrashGuard.isCrashing(ActivityFocusTracker::class.java)) {
                try {
                    ActivityFocusTracker.trackers
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(ActivityFocusTracker::class.java, e)
                    null
                }
            } else {
                null
            }
        var tracker = trackers!![id]
        if (tracker == null) {
            tracker = ActivityFocusTracker(activity)
            trackers[id] = tracker
        }

        // Two guard layers: failures inside the tracker's work are reported against the tracker
        // instance, and failures around it against the ActivityFocusTracker class.
        if (!CrashGuard.isCrashing(ActivityFocusTracker::class.java)) {
            try {
                if (CrashGuard.isCrashing(tracker)) {
                    return
                }

                try {
                    // getAndSet flips the flag and returns its old value, so only the first call
                    // per tracker goes on to add the listener.
                    if (tracker.registered.getAndSet(true)) {
                        return
                    }

                    val rootView = ActivityViews.getRootView(tracker.activityRef.get())
                    // A missing root view or a dead ViewTreeObserver means no listener is added,
                    // and since the flag is already set, later calls for this tracker do not
                    // retry.
                    if (rootView != null) {
                        val vto = rootView.viewTreeObserver
                        if (vto.isAlive) {
                            vto.addOnGlobalFocusChangeListener(tracker)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(tracker, e)
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(ActivityFocusTracker::class.java, e)
            }
        }
    }

    /**
     * These Jackson accessor overrides ignore their arguments and instance state and return fixed
     * values, with null for inclusion and member.
     */
    override fun getPropertyName(): PropertyName = PropertyName.e

    override fun findFormat(
        hierarchy: MapperConfigBase<*, *>,
        forType: Class<*>?,
    ): JsonFormat.Value = JsonFormat.Value.h

    override fun findInclusion(
        config: SerializationConfig,
        includerForType: Class<*>?,
    ): JsonInclude.Value? = null

    override fun getMetadata(): PropertyMetadata = PropertyMetadata.j

    override fun getMember(): AnnotatedMember? = null

    /**
     * Builds a Snapshot from a settings JSON object. Most fields have defaults, but features must
     * be present, since getJSONObject throws JSONException when it is missing.
     */
    @Throws(JSONException::class)
    override fun parse(settingsProvider: AppSettingsProvider, json: JSONObject): Snapshot {
        json.optInt("settings_version", 0)
        // Defaults: cache_duration 3600 s, upload rate 10.0 per minute, backoff base 1.2 and
        // backoff step 60 s.
        val cacheDurationSeconds = json.optInt("cache_duration", 3600)

        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)

        val onDemandBackoffStepDurationSeconds =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // A missing session block is treated as empty, so max_custom_exception_events falls back
        // to 8; SessionLimits always gets 4 as its second value.
        val sessionJson =
            if (json.has("session")) json.getJSONObject("session") else JSONObject()

        val sessionMaxCount = sessionJson.optInt("max_custom_exception_events", 8)
        val sessions = SessionLimits(sessionMaxCount, 4)

        val featureFlagData =
            json.getJSONObject("features")

        // collect_reports defaults to true, while collect_anrs and collect_build_ids default to
        // false.
        val collectReports = featureFlagData.optBoolean("collect_reports", true)
        val collectAnrs = featureFlagData.optBoolean("collect_anrs", false)
        val collectBuildIds =
            featureFlagData.optBoolean("collect_build_ids", false)

        val features = FeatureFlags(
            collectReports,
            collectAnrs,
            collectBuildIds
        )

        // Multiplying by 1000L widens to Long, so large cache durations do not overflow Int.
        val cacheDurationMs = cacheDurationSeconds * 1000L
        // An explicit expires_at is taken as is; otherwise expiry is now plus the cache duration,
        // e.g. the default 3600 s gives now + 3,600,000 ms.
        val expiration = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDurationMs + System.currentTimeMillis()
        }

        return Snapshot(
            expiration,
            sessions,
            features,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    override fun getName(): String = ""

    override fun getType(): JavaType = TypeFactory.o()

    /**
     * Code 15 yields a fixed string, and 16 the SharedInstance singleton, throwing
     * NullPointerException if that is unset; every other code builds a new ValueFactory(0) on each
     * call.
     */
    override fun get(): Any? = when (typeCode) {
        15 -> "com.google.android.datatransport.events"

        16 -> SharedInstance.instance
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

        else -> ValueFactory(0)
    }
}
