/*
 * Gets one location fix from the platform LocationManager and reports it to a LocationObsever as a
 * code plus, when there is one, a "latitude,longitude" string. initiLocationUtil must run before
 * RefreshGPS or StopGPS, because it sets the manager and observer they use. RefreshGPS tries three
 * sources in order: the cached string in a static field shared by all instances, each enabled
 * provider's last known location, and then live updates on every enabled provider. The first live
 * update unregisters the listener and is reported; StopGPS cancels updates still pending.
 */
package com.ixvafen.guomilife.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

/**
 * 系统定位（GPS/网络）取一次坐标，结果通过 LocationObsever.notifyChange 告诉页面：
 * 0 没有可用的定位服务，3 取得新坐标（des 为 "纬度,经度"），4 没有定位权限，5 先用上次的坐标。
 */
public class LocationUtil {

    /**
     * Static, so every instance sees the last fix; it stays empty until notifyLocation first runs,
     * and RefreshGPS(false) accepts any non-empty value.
     */
    private static String lastLocation = "";

    private Context context;
    private LocationObsever obsever;
    private LocationManager locationManager;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Removing this listener stops its updates from every provider it was registered on,
            // so only the first fix of a request is reported.
            locationManager.removeUpdates(this);
            notifyLocation(3, location);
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
    };

    /**
     * 上次取得的坐标 "纬度,经度"，没有时为空串
     */
    public static String getLastLocation() {
        return lastLocation;
    }

    public void initiLocationUtil(Context context, LocationObsever obsever) {
        // Only the application context is kept, so the stored reference is not tied to the
        // caller's screen.
        this.context = context.getApplicationContext();
        this.obsever = obsever;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 请求一次定位
     *
     * @param refresh false 时有上次坐标就直接用
     */
    @SuppressLint("MissingPermission")
    public void RefreshGPS(boolean refresh) {
        // With refresh false a cached fix is reported as code 5 and no provider is queried.
        if (!refresh && lastLocation.length() > 0) {
            obsever.notifyChange(5, lastLocation);
            return;
        }
        if (locationManager == null) {
            obsever.notifyChange(0, null);
            return;
        }
        try {
            // true limits the list to enabled providers; an empty list means no usable source and
            // is reported as code 0.
            List<String> providers = locationManager.getProviders(true);
            if (providers.isEmpty()) {
                obsever.notifyChange(0, null);
                return;
            }
            // The first provider with a cached fix wins, so the result depends on the order
            // getProviders returns.
            for (String provider : providers) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    notifyLocation(3, last);
                    return;
                }
            }
            for (String provider : providers) {
                // minTime and minDistance of 0 ask for updates as soon as the provider has them;
                // callbacks run on the main looper, so the calling thread needs no looper of its
                // own.
                locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // The location calls throw SecurityException when the permission is missing, and that
            // is reported as code 4 with no coordinates.
            obsever.notifyChange(4, null);
        }
    }

    /**
     * 页面关闭时停止还在等的定位
     */
    public void StopGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    private void notifyLocation(int type, Location location) {
        // Builds the string by plain concatenation, e.g. latitude 30.25 and longitude 120.16 give
        // "30.25,120.16", and caches it before notifying.
        lastLocation = location.getLatitude() + "," + location.getLongitude();
        obsever.notifyChange(type, lastLocation);
    }
}
