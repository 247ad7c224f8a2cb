/*
 * Invisible trampoline: for a VIEW intent whose data path names a package, it starts that
 * package's launch activity and then finishes at once with no transition. handleViewIntent returns
 * true when a VIEW intent was processed without an exception, and false otherwise.
 */
package com.meldedex.icon.changer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.net.URLDecoder;

public class ProxyActivity extends AppCompatActivity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleViewIntent(getIntent());
        finish();
        // Zero animations are requested right after finish so the proxy closes with no visible
        // transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Handles a VIEW intent delivered to an existing instance; this path does not finish the
     * activity.
     */
    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
            handleViewIntent(intent);
        }
    }

    public final boolean handleViewIntent(Intent intent) {
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_VIEW)) {
            try {
                Uri uri = intent.getData();
                String targetPackage = "";
                if (uri != null) {
                    targetPackage = uri.getPath();
                    if (targetPackage == null) {
                        targetPackage = "";
                    }
                }
                targetPackage = URLDecoder.decode(targetPackage, "utf-8");
                // Drops the leading slash, so a path "/a.b.c" becomes "a.b.c"; an empty path
                // throws here, which the catch turns into false.
                targetPackage = targetPackage.substring(1);
                Intent openIntent = getPackageManager().getLaunchIntentForPackage(targetPackage);
                // When the package has no launch intent nothing starts, but the method still
                // returns true.
                if (openIntent != null) {
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openIntent.setPackage(null);
                    startActivity(openIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }
}
