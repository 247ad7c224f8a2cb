/*
 * Opens a full-screen WebView on the URL held in the privacy_policy_url string resource, with an
 * Up arrow in the action bar.
 */
package com.meldedex.icon.changer.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldedex.icon.changer.R;

/**
 * Shows the privacy policy page.
 */
public class WebViewAct extends AppCompatActivity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button behaves like Back.
        if (item.getItemId() != android.R.id.home) {
            // Only the Up item is handled here; every other item keeps the default handling.
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
