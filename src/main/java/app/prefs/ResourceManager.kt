package app.prefs

import android.content.Context
import com.google.gson.Gson
import com.garnevio.cashtree.data.model.Profile

/**
 * The app's stored session (token, profile, flags) and app-wide resources, as the screens see it.
 */
interface ResourceManager {
    val gson: Gson

    fun provideContext(): Context

    fun getPhoneNumber(): String

    fun getProfile(): Profile?

    fun isFailedExpiredSession(): Boolean
}
