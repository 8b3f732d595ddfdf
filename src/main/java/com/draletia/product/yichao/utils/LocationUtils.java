/*
 * Wraps the platform LocationManager behind an AMapLocationListener. initLocation checks
 * permission and registers one shared LocationListener with each enabled provider except the
 * passive one. That listener converts each reading, with a looked-up address, before passing it
 * on. stopLocation unregisters it and sets stopped, and initLocation clears stopped again, so the
 * pair can be called repeatedly in that order. Errors are delivered synchronously from inside
 * initLocation, before it returns.
 */
package com.draletia.product.yichao.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.io.IOException;
import java.util.List;

/**
 * Location through the platform LocationManager. Every fix reaches the listener as an AMapLocation
 * with error code 0, on the main thread. When there is no location permission or no enabled
 * provider, the listener gets one AMapLocation with a non-zero error code and a text instead.
 * After stopLocation the listener hears nothing more.
 */
public class LocationUtils {
    /**
     * Non-zero error codes sent through reportError; the listener sees 0 only for real readings.
     */
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_PROVIDER = 13;

    private Context mContext;
    private AMapLocationListener mListener;
    private LocationManager mLocationManager;
    /**
     * Starts false; set by stopLocation and cleared at the start of initLocation.
     */
    private boolean stopped;

    public LocationUtils(Context context, AMapLocationListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * 初始化定位: asks every enabled provider for updates every 2 seconds.
     */
    public void initLocation() {
        stopped = false;
        // Either permission is enough to go on. Only when both are missing does the method report
        // and return before touching LocationManager.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            reportError(ERROR_NO_PERMISSION, "缺少定位权限");
            return;
        }
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Stays false when there is no LocationManager, when passive is the only enabled provider,
        // or when every request threw; all three end in the no-provider error.
        boolean requested = false;
        if (mLocationManager != null) {
            for (String provider : mLocationManager.getProviders(true)) {
                // The passive provider only relays readings that other apps request, so it would
                // bring no updates of its own.
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue;
                }
                try {
                    // Asks for an update every 2000 ms with a minimum distance of 0 m, so updates
                    // come by time alone; the main looper carries the callbacks.
                    mLocationManager.requestLocationUpdates(provider, 2000, 0, mLocationListener, Looper.getMainLooper());
                    requested = true;
                } catch (SecurityException e) {
                    // This provider needs the permission that was not granted; the others may still work.
                }
            }
        }
        if (!requested) {
            reportError(ERROR_NO_PROVIDER, "没有可用的定位方式");
        }
    }

    /**
     * 关闭定位
     */
    public void stopLocation() {
        stopped = true;
        if (mLocationManager != null) {
            // Removes the one shared listener from every provider at once. Before any initLocation
            // the manager is null and only the flag is set.
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    private void reportError(int code, String info) {
        AMapLocation aMapLocation = new AMapLocation("");
        aMapLocation.setErrorCode(code);
        aMapLocation.setErrorInfo(info);
        // Called directly on the caller's thread, not posted to the main looper.
        mListener.onLocationChanged(aMapLocation);
    }

    /**
     * The first address line the platform Geocoder gives for a fix, or null when it has none.
     */
    private String findAddress(Location location) {
        try {
            // Runs synchronously inside the location callback, so each reading reaches the
            // listener only after this lookup returns; at most one result is requested.
            List<Address> list = new Geocoder(mContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                return list.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // No geocoding service: the fix goes out without an address.
        }
        return null;
    }

    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // A fix already queued when stopLocation ran is dropped here.
            if (stopped) {
                return;
            }
            // set() copies the platform Location's fields, so coordinates, time and accuracy match
            // the original reading.
            AMapLocation aMapLocation = new AMapLocation(location.getProvider());
            aMapLocation.set(location);
            // Error code 0 marks a real reading, unlike the codes from reportError.
            aMapLocation.setErrorCode(0);
            aMapLocation.setAddress(findAddress(location));
            mListener.onLocationChanged(aMapLocation);
        }

        // Status and provider events are ignored, so a provider enabled later is not used until
        // initLocation runs again.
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
}
