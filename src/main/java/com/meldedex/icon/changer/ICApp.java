/*
 * Runs at application start. It schedules background app initialization and brings up the mobile
 * ads client under the manager's lock. It also starts Flurry, records the latest resumed activity
 * in a static field, logs a process event and listens for newly installed packages. The ads step
 * has three outcomes: queue the listener when an initialization is already running, read the
 * stored status when one has finished, or otherwise mark itself as the initializer and configure,
 * initialize and start the client.
 */
package com.meldedex.icon.changer;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.meldedex.icon.changer.util.PackageAddedReceiver;

import unnamed.AdConfigurator;
import unnamed.AdLog;
import unnamed.AdSettings;
import unnamed.AdsComponents;
import unnamed.Analytics;
import unnamed.App;
import unnamed.AppInitializer;
import unnamed.CallbackWrapper;
import unnamed.FallbackInitStatus;
import unnamed.HandlerHolder;
import unnamed.InitRunnable;
import unnamed.InitTask;
import unnamed.MediationAdapterFactory;
import unnamed.MobileAdsManager;
import unnamed.RequestConfigParcel;
import unnamed.ThreadUtil;

public class ICApp extends App {
    /**
     * Only the resume callback below assigns this, and nothing in this file clears it, so after
     * that activity pauses or is destroyed the field still refers to it.
     */
    public static Activity currentActivity;

    @Override public void onCreate() {
        super.onCreate();
        AppInitializer initializer = AppInitializer.Holder.instance;
        // initIfNeed runs off the main thread; AppListActivity later observes the app list held by
        // this same singleton instance.
        ThreadUtil.runInBackground(initializer::initIfNeed);

        // The callback body is empty, so the completion result is ignored, but the listener is
        // still queued with the manager.
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus status) {

            }
        };
        // mobile ads initialization
        MobileAdsManager manager = MobileAdsManager.getInstance();
        // Holding the lock makes reading and setting initializing/initialized one step, so two
        // callers cannot both reach the setup branch.
        synchronized (manager.lock) {
            if (manager.initializing) {
                MobileAdsManager.getInstance().listeners.add(listener);
            } else if (manager.initialized) {
                manager.getInitStatus();
            } else {
                // Set before any client call so that a call arriving while setup is in progress
                // takes the queueing branch instead of starting again.
                manager.initializing = true;
                MobileAdsManager.getInstance().listeners.add(listener);
                try {
                    if (AdConfigurator.instance == null) {
                        AdConfigurator.instance = new AdConfigurator();
                    }
                    AdConfigurator.instance.configure(this, null);
                    manager.ensureClient(this);
                    manager.client.setStatusCallback(manager.new StatusCallback(null));
                    manager.client.setAdapterFactory(new MediationAdapterFactory());
                    manager.client.initialize();
                    InitTask initTask = new InitTask(manager, this);
                    manager.client.startInitialization(null, new CallbackWrapper<>(initTask));
                    // The request configuration is pushed only when at least one tag differs from
                    // -1; a RemoteException here is logged and setup continues.
                    if (manager.requestConfig.childDirectedTag != -1 || manager.requestConfig.underAgeTag != -1) {
                        try {
                            manager.client.setRequestConfiguration(new RequestConfigParcel(manager.requestConfig));
                        } catch (RemoteException e) {
                            AdLog.logError("Unable to set request configuration parcel.", e);
                        }
                    }
                    AdSettings.init(this);
                    // When the config flag is false and the version string does not end in "0", a
                    // FallbackInitStatus is stored and InitRunnable is posted to the main handler
                    // with the listener; a version ending in "0" skips this whatever the flag
                    // says.
                    if (!AdsComponents.instance.configReader.get(AdSettings.initConfigKey).booleanValue() && !manager.getVersionString().endsWith("0")) {
                        AdLog.logInfo("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.initStatus = new FallbackInitStatus(manager);
                        HandlerHolder.mainHandler.post(new InitRunnable(manager, listener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException from any client call above lands here and is only logged;
                    // the remaining steps of the block are skipped.
                    AdLog.logWarning("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        new FlurryAgent.Builder().withLogEnabled(true).build(this, "YOUR_FLURRY_API_KEY");

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override public void onActivityStarted(Activity activity) {

            }

            @Override public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override public void onActivityPaused(Activity activity) {

            }

            @Override public void onActivityStopped(Activity activity) {

            }

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override public void onActivityDestroyed(Activity activity) {

            }
        });
        Analytics.logEvent("process_created");

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry package: data URIs, so the filter needs this scheme or
        // ACTION_PACKAGE_ADDED would never match.
        intentFilter.addDataScheme("package");
        // Registered on the application context and not unregistered here, so the receiver stays
        // for the life of the process.
        appContext.registerReceiver(new PackageAddedReceiver(), intentFilter);
    }
}
