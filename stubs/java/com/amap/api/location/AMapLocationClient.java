/*
 * Stand-in for the AMap (Gaode) location SDK's client. Written from this app's call sites;
 * NOT the vendor's code. There is no positioning here: the "device position" is a setting.
 *
 * WHERE THE LOCATION COMES FROM
 *   System property "amap.location" = "lat,lng,province,city,district[,detail]"
 *   e.g.  -Damap.location=23.1291,113.2644,广东省,广州市,天河区,天河路385号
 *   lat/lng are decimal degrees (lat -90..90, lng -180..180); the optional 6th field (which may
 *   itself contain commas) is reported by getLocationDetail(), "" when absent. Fields are trimmed.
 *   The property is read each time an answer is built, so it may be changed between answers.
 *   Set and valid  -> AMapLocation with getErrorCode() == 0, getErrorInfo() "success".
 *   Not set/empty  -> AMapLocation with getErrorCode() == 12 and an error info saying so.
 *   Malformed      -> AMapLocation with getErrorCode() == 12 and an error info naming the problem.
 *
 * BEHAVIOUR
 *   Answers reach the listener on the main looper (Handler(Looper.getMainLooper()).post), never
 *   inside startLocation(). With option onceLocation true there is one answer per start;
 *   otherwise one every interval ms (min 1000) until stopLocation()/onDestroy(). Options are
 *   copied when setLocationOption is called (later changes to the option object are not seen).
 *
 * ProGuard names the app calls (from the callers: the listener passed in, the start call at the
 * end of the set-up, and the call in onDestroy followed by nulling the client):
 *   a(AMapLocationListener) = setLocationListener, a() = startLocation, h() = onDestroy.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Name of the System property holding the simulated position. */
    static final String LOCATION_PROPERTY = "amap.location";
    /** Error code reported when no (valid) position is configured. */
    static final int ERROR_NO_LOCATION = 12;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            deliverOnce();
        }
    };

    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
        // The context is kept but never used. The AMap client needs one to reach the device's
        // location services.
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option.copy();
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** = setLocationListener. */
    public void a(AMapLocationListener listener) {
        setLocationListener(listener);
    }

    /** Starts answering (see the class comment). Ignored after onDestroy() or while already started. */
    public void startLocation() {
        if (destroyed || started) {
            return;
        }
        started = true;
        mainHandler.post(deliver);
    }

    /** = startLocation. */
    public void a() {
        startLocation();
    }

    /** Stops answering; an answer already queued is dropped. startLocation() may be called again. */
    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(deliver);
    }

    /** Stops and releases the client: the listener is dropped and the client cannot start again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
        destroyed = true;
    }

    /** = onDestroy. */
    public void h() {
        onDestroy();
    }

    private void deliverOnce() {
        if (!started || destroyed) {
            return;
        }
        AMapLocationClientOption used = option;
        if (used.onceLocation) {
            started = false;
        }
        AMapLocationListener target = listener;
        if (target != null) {
            target.onLocationChanged(readConfiguredLocation(used.needAddress));
        }
        // The listener may have stopped or destroyed the client.
        if (started && !destroyed && !used.onceLocation) {
            mainHandler.postDelayed(deliver, Math.max(1000L, used.interval));
        }
    }

    static AMapLocation readConfiguredLocation(boolean needAddress) {
        // The answer always comes from this property, never from GPS or the network as in the AMap
        // client.
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            return AMapLocation.failure(ERROR_NO_LOCATION,
                    "no location: System property " + LOCATION_PROPERTY + " (lat,lng,province,city,district[,detail]) is not set");
        }
        String[] f = setting.split(",", 6);
        if (f.length < 5) {
            return AMapLocation.failure(ERROR_NO_LOCATION,
                    "malformed " + LOCATION_PROPERTY + " '" + setting + "': need lat,lng,province,city,district[,detail]");
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(f[0].trim());
            lng = Double.parseDouble(f[1].trim());
        } catch (NumberFormatException e) {
            return AMapLocation.failure(ERROR_NO_LOCATION,
                    "malformed " + LOCATION_PROPERTY + " '" + setting + "': lat/lng are not numbers");
        }
        if (Double.isNaN(lat) || Double.isNaN(lng) || lat < -90 || lat > 90 || lng < -180 || lng > 180) {
            return AMapLocation.failure(ERROR_NO_LOCATION,
                    "malformed " + LOCATION_PROPERTY + " '" + setting + "': lat/lng out of range");
        }
        if (!needAddress) {
            return new AMapLocation(0, "success", lat, lng, "", "", "", "");
        }
        String detail = f.length > 5 ? f[5].trim() : "";
        return new AMapLocation(0, "success", lat, lng, f[2].trim(), f[3].trim(), f[4].trim(), detail);
    }
}
