/*
 * Application subclass that, on creation, publishes itself as the static instance and as
 * AppContext.context, and then initializes Adjust tracking.
 */
package comcc.script.javafun;

import android.app.Application;

import app.analytics.AdjustTracker;
import app.analytics.AppContext;

public class GlobalApplication extends Application {
    private static GlobalApplication instance;

    public static GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.context = this;
        AdjustTracker.initAdjust();
    }
}
