/*
 * Robolectric tests that start the app's launcher activity and check five behaviours: the WebView
 * loads the portal with JavaScript on, the notification permission is requested only when missing,
 * the push topic is subscribed, Back walks WebView history before finishing, and only main-frame
 * load errors show a toast. Each test builds a fresh activity through launch(), but the
 * FirebaseMessaging singleton outlives each launch.
 */
package com.example.vehicleprotector;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import com.google.firebase.messaging.FirebaseMessaging;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Vehicle_ProtectorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app from the manifest's launcher intent. */
    private Activity launch() throws Exception {
        var intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the launcher intent, so the tests never name it;
        // asSubclass throws if that component is not an Activity.
        var cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so everything onCreate does has happened before
        // any assertion.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void startLoadsPortalWithJavaScript() throws Exception {
        WebView webView = launch().findViewById(R.id.webView);
        assertEquals("https://portal.example/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void asksForNotificationPermissionOnlyWhenNotGranted() throws Exception {
        // The permission is not granted at first, so the first launch must request it with code
        // 100; once it is granted, a second launch requests nothing and yields null.
        var request = shadowOf(launch()).getLastRequestedPermission();
        assertArrayEquals(new String[] {POST_NOTIFICATIONS}, request.requestedPermissions);
        assertEquals(100, request.requestCode);
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void subscribesToPushTopic() throws Exception {
        // The singleton keeps its topics across launches and tests, so it is cleared to make the
        // exact single-item assertion hold.
        FirebaseMessaging.getInstance().topics.clear();
        launch();
        assertEquals(List.of("noti"), FirebaseMessaging.getInstance().topics);
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() throws Exception {
        var activity = launch();
        WebView webView = activity.findViewById(R.id.webView);
        shadowOf(webView).setCanGoBack(true);
        // With history available, Back calls goBack once and keeps the activity; with none, the
        // same call finishes it.
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPageShowsToastButFailedSubresourceDoesNot() throws Exception {
        WebView webView = launch().findViewById(R.id.webView);
        for (boolean mainFrame : new boolean[] {false, true}) {
            // The proxy answers every method with mainFrame, so only boolean-returning calls such
            // as isForMainFrame work on it.
            var request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> mainFrame);
            shadowOf(webView).getWebViewClient().onReceivedError(webView, request, null);
            // The toast count is cumulative: 0 after the subresource error, then 1 after the
            // main-frame error.
            assertEquals(mainFrame ? 1 : 0, ShadowToast.shownToastCount());
        }
        assertEquals("Failed to load page", ShadowToast.getTextOfLatestToast());
    }
}
