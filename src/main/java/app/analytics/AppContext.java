/*
 * Holds a process-wide static Context, which GlobalApplication.onCreate assigns.
 */
package app.analytics;

import android.content.Context;

public class AppContext {
    public static Context context;
}
