package app.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import app.prefs.put
import com.garnevio.cashtree.data.model.LocationData
import org.koin.core.context.GlobalContext

/**
 * Stores the device's last known location in the session preferences ("location"), where the
 * repositories read it for their request headers. Without the location permission it asks
 * listener to obtain it instead.
 */
class LocationTracker(private val activity: Activity) {

    var listener: (() -> Unit)? = null

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            listener?.invoke()
            return
        }
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The newest fix among the enabled providers; nothing is stored when none has one.
        val location = manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: return
        val preferences = GlobalContext.get().get<ResourceManager>() as SessionPreferences
        preferences.preferences.put(
            Pair(preferences.gson.toJson(LocationData(location.longitude.toString(), location.latitude.toString())), "location")
        )
    }
}
