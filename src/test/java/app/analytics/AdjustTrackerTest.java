/*
 * Robolectric tests for AdjustTracker, covering three things: lifecycle logging, the Adjust
 * packages produced by tracking calls (captured through a mocked package handler), and the info
 * URL.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.adjust.sdk.ActivityKind;
import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.IPackageHandler;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdjustTrackerTest {

    @Test
    public void startForwardsActivityResumeAndPause() {
        // setup() drives create, start and resume, and pause() then follows, so the tag gains a
        // resume entry and then a pause entry.
        Robolectric.buildActivity(Activity.class).setup().pause();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdjustMrg ");
        // Three entries are expected; the first is not checked, and the last two must appear in
        // lifecycle order.
        assertEquals(3, logs.size());
        assertEquals("onActivityResumed", logs.get(1).msg);
        assertEquals("onActivityPaused", logs.get(2).msg);
    }

    @Test
    public void trackedEventsReachTheAdjustSdk() throws Exception {
        IPackageHandler handler = mock(IPackageHandler.class);
        // Installing the mock before initAdjust lets the test capture every package the SDK builds
        // instead of sending it.
        AdjustFactory.setPackageHandler(handler);
        // appToken is a private static field, so reflection fills it before initAdjust runs.
        Field appToken = AdjustTracker.class.getDeclaredField("appToken");
        appToken.setAccessible(true);
        appToken.set(null, "abcdefghijkl");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        AdjustTracker.initAdjust();
        Robolectric.buildActivity(Activity.class).setup();
        AdjustTracker.trackEvent("event1");
        AdjustTracker.trackCustomEvent("event2", "uuid-1");
        AdjustTracker.trackAdRevenue("event3", 5, "EUR");

        ArgumentCaptor<ActivityPackage> captor = ArgumentCaptor.forClass(ActivityPackage.class);
        // Packages may arrive asynchronously, so verify waits up to 10000 ms for four addPackage
        // calls: the session from the activity resume, then the three tracked calls in order.
        verify(handler, timeout(10000).times(4)).addPackage(captor.capture());
        List<ActivityPackage> packages = captor.getAllValues();
        assertEquals(ActivityKind.SESSION, packages.get(0).getActivityKind());
        assertEquals("event1", packages.get(1).getParameters().get("event_token"));
        assertEquals("uuid-1", packages.get(2).getParameters().get("event_callback_id"));
        // The amount 5 is serialized with five decimals, which gives 5.00000.
        assertEquals("5.00000", packages.get(3).getParameters().get("revenue"));
        assertEquals("EUR", packages.get(3).getParameters().get("currency"));
    }

    @Test
    public void infoUrlCarriesThePkgId() {
        assertEquals("https://api.example/info/get?pkg=FOAU", AdjustTracker.getInfoUrl());
    }
}
