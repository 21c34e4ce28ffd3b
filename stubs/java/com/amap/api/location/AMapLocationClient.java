// Stand-in for AMap location's client: startLocation hands the listener, on the main looper, the newest
// fix Android's LocationManager holds (gps, network or fused) as error code 0; error code 12 without a
// location permission; error code 13 when there is no fix. One answer per startLocation call. A fix gets
// its district (sub-locality) and poi name (feature name) from Android's Geocoder when it answers.
// onDestroy drops the listener, so an answer still pending is not handed on.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};

    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final AMapLocation result = locate();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }

    public void onDestroy() {
        listener = null;
    }

    private AMapLocation locate() {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return new AMapLocation(12, "缺少定位权限", 0, 0);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : PROVIDERS) {
            try {
                Location l = manager == null ? null : manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (RuntimeException ignored) {
                // unknown provider or no access to it
            }
        }
        if (best == null) {
            return new AMapLocation(13, "定位失败，未获取到位置", 0, 0);
        }
        AMapLocation fix = new AMapLocation(0, "success", best.getLongitude(), best.getLatitude());
        try {
            List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            Address place = found == null || found.isEmpty() ? null : found.get(0);
            if (place != null) {
                fix.district = place.getSubLocality() == null ? "" : place.getSubLocality();
                fix.poiName = place.getFeatureName() == null ? "" : place.getFeatureName();
            }
        } catch (IOException | RuntimeException ignored) {
            // no geocoder answer: the names stay empty
        }
        return fix;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
