package com.garnevio.cashtree.location;

import android.location.Location;
import android.location.LocationListener;

import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.util.PrefsStore;

/**
 * Receives the device location requested through {@link AppUtils#requestLocationUpdates}: the first
 * fix is stored as "latitude,longitude" under last_location_info and ends the request; if none
 * comes in time, {@link #onTimeout()} ends it without one.
 */
public class LocationCallback implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            PrefsStore.put("last_location_info", String.format("%s,%s", location.getLatitude(), location.getLongitude()));
            stopUpdates();
        }
    }

    /**
     * Called when no location arrived in time.
     */
    public void onTimeout() {
        stopUpdates();
    }

    private void stopUpdates() {
        if (AppUtils.locationManager != null) {
            AppUtils.locationManager.removeUpdates(this);
        }
        AppUtils.locating = false;
    }
}
