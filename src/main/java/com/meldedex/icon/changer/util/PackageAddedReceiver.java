/*
 * Reacts only to the package-added broadcast and runs AppInitializer's reload on ThreadUtil's
 * single background thread, because reload queries PackageManager and loads every app's icon.
 */
package com.meldedex.icon.changer.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppInitializer;
import unnamed.ThreadUtil;

/**
 * Loads the app list again when a package is installed, so the home grid shows the new app.
 */
public class PackageAddedReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            ThreadUtil.runInBackground(AppInitializer.Holder.instance::reload);
        }
    }
}
