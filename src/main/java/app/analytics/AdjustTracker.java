/*
 * Wraps the Adjust SDK in static helpers. initAdjust builds a production config, starts the SDK
 * and registers lifecycle callbacks, so activity resume and pause drive Adjust sessions. Each
 * track method builds one AdjustEvent from a token and sends it, so they expect initAdjust to have
 * run first. The package id feeds both a getter and an info-request URL.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import comcc.script.javafun.GlobalApplication;

public abstract class AdjustTracker {
    private static String appToken = "YOUR_ADJUST_APP_TOKEN";
    private static String pkgId = "FOAU";

    /**
     * Call this once before any tracking; each call registers another set of lifecycle callbacks
     * on the application.
     */
    public static void initAdjust() {
        Log.i("AdjustMrg ", "Adjust_AppToken：" + appToken);
        AdjustConfig config = new AdjustConfig(AppContext.context, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.onCreate(config);
        GlobalApplication.getInstance().registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        config.setLogLevel(LogLevel.WARN);
    }

    public static void trackEvent(String event_token) {
        AdjustEvent adjustEvent = new AdjustEvent(event_token);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Works like trackEvent, but tags the event with uuid as its callback id.
     */
    public static void trackCustomEvent(String event_token, String uuid) {

        Log.i("CustomEvent ", "key:" + event_token);
        AdjustEvent adjustEvent = new AdjustEvent(event_token);
        adjustEvent.setCallbackId(uuid);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * The ad unit id serves as the event token, and the int revenue widens to a double, so 3 with
     * "USD" reports 3.0 USD.
     */
    public static void trackAdRevenue(String adUnitId, int revenue, String cy) {

        Log.i("Ad_Revenue ", "key:" + adUnitId + ", num: " + revenue + ", cy: " + cy);
        AdjustEvent adjustEvent = new AdjustEvent(adUnitId);
        adjustEvent.setRevenue(revenue, cy);
        Adjust.trackEvent(adjustEvent);
    }


    public static String getPkgId() {
        return pkgId;
    }

    /**
     * The URL is built by plain concatenation, so pkgId FOAU gives a URL ending in ?pkg=FOAU.
     */
    public static String getInfoUrl() {
        return "https://api.example/info/get?pkg=" + pkgId;
    }


    // Forwards activity resume/pause to the Adjust SDK for session tracking.
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Log.i("AdjustMrg ", "onActivityResumed");
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.i("AdjustMrg ", "onActivityPaused");
            Adjust.onPause();
        }

        /**
         * The remaining lifecycle hooks are left empty; only resume and pause are forwarded to
         * Adjust.
         */
        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
