package com.example.vehicleprotector;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class Vehicle_ProtectorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest's launcher intent names, as Android does. */
    @SuppressWarnings("unchecked")
    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
    }

    @Test
    public void startLoadsPortalWithJavaScript() throws Exception {
        WebView webView = launch().findViewById(R.id.webView);
        assertEquals("https://portal.example/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void asksForNotificationPermissionOnlyWhenNotGranted() throws Exception {
        PermissionsRequest request = shadowOf(launch()).getLastRequestedPermission();
        assertArrayEquals(new String[] {POST_NOTIFICATIONS}, request.requestedPermissions);
        assertEquals(100, request.requestCode);
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void subscribesToPushTopic() throws Exception {
        FirebaseMessaging.getInstance().topics.clear();
        launch();
        assertEquals(List.of("noti"), FirebaseMessaging.getInstance().topics);
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() throws Exception {
        Activity activity = launch();
        WebView webView = activity.findViewById(R.id.webView);
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
