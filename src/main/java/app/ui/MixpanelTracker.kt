package app.ui

import android.content.Context
import com.garnevio.cashtree.R
import com.mixpanel.android.mpmetrics.MixpanelAPI
import logging.Logger2
import org.json.JSONObject

/**
 * Sends screen views and events to Mixpanel. Tracking is enabled only when the build carries a
 * project token (R.string.mixpanel_token); without one every call does nothing.
 */
class MixpanelTracker(context: Context) {

    @JvmField
    val tag: String = "ctTag MixpanelTracker"

    @JvmField
    val enabled: Boolean

    /** Set only while tracking is enabled. */
    lateinit var mixpanel: MixpanelAPI

    val isEnableTracking: Boolean get() = enabled

    init {
        val token = context.getString(R.string.mixpanel_token)
        enabled = token.isNotEmpty()
        if (enabled) mixpanel = MixpanelAPI.getInstance(context, token)
    }

    fun trackPageView(pageName: String) {
        if (!enabled) return
        val data = JSONObject().put("Page Name", pageName)
        mixpanel.track("Page View", data)
        Logger2.log(2, tag, "eventName: Page View", "data: $data")
    }

    fun track(eventName: String) {
        if (!enabled) return
        mixpanel.track(eventName)
        Logger2.log(2, tag, "eventName: $eventName")
    }

    companion object {
        @JvmStatic
        fun trackPageView(tracker: MixpanelTracker, pageName: String) = tracker.trackPageView(pageName)

        @JvmStatic
        fun track(tracker: MixpanelTracker, eventName: String) = tracker.track(eventName)
    }
}
