/*
 * Fetches one device position and reports it through OnGetCurrentLocationLisner. init first checks
 * each enabled provider's last known location and posts the first one found to the main thread. If
 * none exists, it registers one shared listener on every provider except passive, and the first
 * update unregisters it and reports. The done field stops later updates from reporting again, and
 * stop removes the listener. Province, city and city code are passed as empty strings on every
 * result.
 */
package com.dravevel.services;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * 单次定位. 定位是设备功能: 这里经系统 LocationManager 取一次位置(先取最近一次位置, 没有则等第一次更新),
 * 结果回调到主线程. 省市及城市编码此处取不到, 给空字符串.
 */
public class GaoDeLocation {

    private LocationManager locationManager;
    private LocationListener listener;
    private boolean done;

    public interface OnGetCurrentLocationLisner {
        void onResult(String province, String city, double latitude, double longitude, String cityCode, Double altitude);

        void onError(String errorInfo);
    }

    public void init(Context context, final OnGetCurrentLocationLisner lisner) {
        // A handler on the main looper, so the cached-location result reaches the callback on the
        // main thread, as the update path does through the looper passed to
        // requestLocationUpdates.
        final Handler handler = new Handler(Looper.getMainLooper());
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // With no location service, an error is reported and nothing is registered; listener stays
        // null, so stop does nothing.
        if (locationManager == null) {
            lisner.onError("定位服务不可用");
            return;
        }
        // Without location permission, the location calls here throw SecurityException, which is
        // caught below and reported as an error.
        try {
            for (String provider : locationManager.getProviders(true)) {
                final Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    done = true;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(lisner, last);
                        }
                    });
                    // The cached result is posted rather than called directly, so onResult runs
                    // later on the main thread, after this call has returned.
                    return;
                }
            }
            listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Several providers share this listener, so the first fix wins and any later
                    // one, even one queued before removeUpdates, is dropped.
                    if (done) {
                        return;
                    }
                    done = true;
                    stop();
                    deliver(lisner, location);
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
            // If no provider other than passive exists, the caller gets an error instead of no
            // callback at all.
            boolean requested = false;
            for (String provider : locationManager.getAllProviders()) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue;
                }
                // A 1000 ms minimum interval and 0 m minimum distance, so the first fix is
                // delivered as soon as a provider has one; callbacks run on the main looper.
                locationManager.requestLocationUpdates(provider, 1000, 0, listener, Looper.getMainLooper());
                requested = true;
            }
            if (!requested) {
                lisner.onError("没有可用的定位方式");
            }
        } catch (SecurityException e) {
            lisner.onError("没有定位权限");
        }
    }

    private void deliver(OnGetCurrentLocationLisner lisner, Location location) {
        lisner.onResult("", "", location.getLatitude(), location.getLongitude(), "", location.getAltitude());
    }

    /**
     * Does nothing when init never created the listener, for example when there was no service or
     * a cached location was delivered.
     */
    public void stop() {
        if (locationManager != null && listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
