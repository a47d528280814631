package rd.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import rd.common.base.Base_Application;

/**
 * The device's position, read from Android's LocationManager (the Baidu location SDK is not part
 * of this build).
 */
public class Util_BaiDuMap {
    private static Util_BaiDuMap mInstance = null;

    public static Util_BaiDuMap getInstance() {
        if (mInstance == null) {
            mInstance = new Util_BaiDuMap();
        }
        return mInstance;
    }

    /**
     * Longitude at 0 and latitude at 1, as Double: the newest last known position of any
     * provider, or 0.0 and 0.0 when there is none or location is not permitted.
     */
    @SuppressLint("MissingPermission")
    public List<Double> getLocation() {
        List<Double> location = new ArrayList<>();
        Location best = null;
        LocationManager manager = (LocationManager) Base_Application.getInstance().getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        location.add(best == null ? 0.0 : best.getLongitude());
        location.add(best == null ? 0.0 : best.getLatitude());
        return location;
    }
}
