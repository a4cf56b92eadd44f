package app.prefs

import android.content.SharedPreferences
import com.bumptech.glide.d_2
import com.google.gson.Gson
import com.garnevio.cashtree.data.model.LocationData
import com.garnevio.cashtree.data.model.Profile

class SessionPreferences(
    private val preferences: SharedPreferences
) : ResourceManager {
    private val TAG = SessionPreferences::class.simpleName
    private val gson = Gson()
    /**
     * A missing key and unparsable JSON both give null, so callers cannot tell them apart.
     */
    fun getLocation(): LocationData? {
        return try {
            gson.fromJson(preferences.getString("location", null), LocationData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Gives an empty string, never null, when nothing is stored.
     */
    fun getPhoneNumber(): String = preferences.getString("phone_number", "") ?: ""

    fun getToken(): String {
        return preferences.getString("token", "") ?: ""
    }

    fun getRefreshToken(): String {
        return preferences.getString("refresh_token", "") ?: ""
    }

    fun getProfile(): Profile? {
        return try {
            gson.fromJson(preferences.getString("user_profile", null), Profile::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * False until a value has been stored.
     */
    fun isFailedExpiredSession() =
        preferences.getBoolean("failed_expired_session", false)

    // Each pair holds the value first and the preference key second.
    fun setCreatePin(createPin: Boolean) {
        d_2.N(preferences, arrayOf(Pair(createPin, "create_pin")))
    }

    fun setEmail(email: String?) {
        d_2.N(preferences, arrayOf(Pair(email, "email")))
    }

    fun setFailedExpiredSession(failedExpiredSession: Boolean) {
        d_2.N(preferences, arrayOf(Pair(failedExpiredSession, "failed_expired_session")))
    }

    fun setPhoneNumber(text: String) {
        d_2.N(preferences, arrayOf(Pair(text, "phone_number")))
    }

    fun setRefreshToken(refreshToken: String?) {
        d_2.N(preferences, arrayOf(Pair(refreshToken, "refresh_token")))
    }

    fun setToken(token: String?) {
        d_2.N(preferences, arrayOf(Pair(token, "token")))
    }

    fun setUid(uid: String?) {
        d_2.N(preferences, arrayOf(Pair(uid, "uid")))
    }

    fun setVerified(verified: Boolean) {
        d_2.N(preferences, arrayOf(Pair(verified, "is_verified")))
    }
}
