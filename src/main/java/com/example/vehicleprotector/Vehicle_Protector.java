/*
 * Shows one web portal in a WebView and signs the device up for push messages. onCreate inflates
 * the layout, finds the WebView, asks for notification permission, subscribes to a messaging
 * topic, then loads the portal with JavaScript enabled. Its WebViewClient reports only main-frame
 * load failures as a toast. Back presses step through the WebView history before leaving the
 * activity.
 */
package com.example.vehicleprotector;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.messaging.FirebaseMessaging;

public class Vehicle_Protector extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_protector);

        // onBackPressed reads this field, so it has to be set here before any back press can
        // arrive.
        webView = findViewById(R.id.webView);
        requestNotificationPermission();

        // The returned task is not awaited, so the page loads whether or not the subscription
        // succeeds.
        FirebaseMessaging.getInstance().subscribeToTopic("noti");

        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        // Load URL
        webView.loadUrl("https://portal.example/");

        // Show error if page fails
        webView.setWebViewClient(new WebViewClient() {
            // Fires for failed subresources too: only the page itself failing is reported.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    Toast.makeText(Vehicle_Protector.this, "Failed to load page", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestNotificationPermission() {
        // Notification Permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Below Android 13 this runtime permission does not exist, so no prompt is needed
            // there.
            int permissionNotif = ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            if (permissionNotif != PackageManager.PERMISSION_GRANTED) {
                // The dialog is shown asynchronously and the page load goes on; a denial only
                // blocks notifications.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
            }
        }
    }

    // Allow WebView back navigation
    @Override
    public void onBackPressed() {
        // canGoBack is false on the first loaded page, so a back press from there finishes the
        // activity normally.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
