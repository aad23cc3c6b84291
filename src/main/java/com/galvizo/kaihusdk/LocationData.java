package com.galvizo.kaihusdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import org.json.JSONObject;

/**
 * The device's position for the account-opening page: the last known fix of the GPS or network
 * provider, else the next fix; the callback gets longitude and latitude as text and an empty param
 * object for the reply.
 */
public final class LocationData {

    public interface LocationCallBack {
        void getLocation(String longitude, String latitude, JSONObject param);
    }

    private LocationData() {
    }

    /**
     * No permission check is made here. A SecurityException is caught, and the callback is then
     * never called.
     */
    @SuppressLint("MissingPermission")
    public static void getLocation(Context context, final LocationCallBack callBack) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a location service the callback is never called.
        if (manager == null) {
            return;
        }
        try {
            // Cached fixes come first, GPS before network. Disabled providers are skipped.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = manager.isProviderEnabled(provider) ? manager.getLastKnownLocation(provider) : null;
                if (last != null) {
                    report(last, callBack);
                    return;
                }
            }
            // A single fresh fix is asked of the first enabled provider, network first. With none
            // enabled the callback is never called.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestSingleUpdate(provider, new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            report(location, callBack);
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    }, Looper.getMainLooper());
                    return;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private static void report(Location location, LocationCallBack callBack) {
        callBack.getLocation(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()),
                new JSONObject());
    }
}
