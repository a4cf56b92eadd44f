/*
 * Stores and reads session data (tokens, phone number, profile, location and flags) in a
 * SharedPreferences instance supplied at construction. Profile and location are kept as JSON
 * strings and parsed with a shared Gson instance. Plain values are read directly under fixed keys,
 * and setters write through a put helper that takes a value-key pair.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.garnevio.cashtree.data.model.LocationData
import com.garnevio.cashtree.data.model.Profile
import org.koin.core.context.GlobalContext

class SessionPreferences(
    @JvmField val preferences: SharedPreferences
) : ResourceManager {
    private val TAG = SessionPreferences::class.simpleName
    override val gson = Gson()
    val sharedPreferences: SharedPreferences get() = preferences

    /** The application context Koin was started with. */
    override fun provideContext(): Context = GlobalContext.get().get()
    /**
     * Returns null both when no location was stored and when the stored JSON cannot be parsed into
     * LocationData, so callers see absent and corrupt data the same way.
     */
    fun getLocation(): LocationData? {
        return try {
            gson.fromJson(preferences.getString("location", null), LocationData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A missing key yields an empty string rather than null, as the token getters below also do.
     */
    override fun getPhoneNumber(): String = preferences.getString("phone_number", "") ?: ""

    fun getToken(): String {
        return preferences.getString("token", "") ?: ""
    }

    fun getRefreshToken(): String {
        return preferences.getString("refresh_token", "") ?: ""
    }

    /**
     * Same null-on-missing-or-unparsable rule as getLocation, applied to the stored user profile.
     */
    override fun getProfile(): Profile? {
        return try {
            gson.fromJson(preferences.getString("user_profile", null), Profile::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Defaults to false until setFailedExpiredSession stores a value.
     */
    override fun isFailedExpiredSession() =
        preferences.getBoolean("failed_expired_session", false)

    // Each pair holds the value first and the preference key second.
    fun setCreatePin(createPin: Boolean) {
        preferences.put(Pair(createPin, "create_pin"))
    }

    fun setEmail(email: String?) {
        preferences.put(Pair(email, "email"))
    }

    fun setFailedExpiredSession(failedExpiredSession: Boolean) {
        preferences.put(Pair(failedExpiredSession, "failed_expired_session"))
    }

    fun setPhoneNumber(text: String) {
        preferences.put(Pair(text, "phone_number"))
    }

    fun setRefreshToken(refreshToken: String?) {
        preferences.put(Pair(refreshToken, "refresh_token"))
    }

    fun setToken(token: String?) {
        preferences.put(Pair(token, "token"))
    }

    fun setUid(uid: String?) {
        preferences.put(Pair(uid, "uid"))
    }

    fun setVerified(verified: Boolean) {
        preferences.put(Pair(verified, "is_verified"))
    }
}
