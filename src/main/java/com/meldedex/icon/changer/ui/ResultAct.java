/*
 * Result screen after an icon change. It shows the package's current icon beside the chosen icon
 * resource and offers going to the home screen or going back to pick another. Each creation bumps
 * a persisted success counter, and from the second success on a five-star rating dialog is shown,
 * at most once because a stored flag guards it. It ends by requesting a native ad into this
 * screen's template.
 */
package com.meldedex.icon.changer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.meldedex.icon.changer.R;

import unnamed.AdClientFactory;
import unnamed.AdLoaderBuilderCall;
import unnamed.AdLoaderBuilderService;
import unnamed.AdLog;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestParcels;
import unnamed.AdsComponents;
import unnamed.Analytics;
import unnamed.AppInitializer;
import unnamed.BuiltAdRequest;
import unnamed.Dimensions;
import unnamed.FeedbackDialogListener;
import unnamed.FiveRateDialog;
import unnamed.MediationAdapterFactory;
import unnamed.NativeAdListenerAdapter;
import unnamed.NullChecks;
import unnamed.RippleFactory;
import unnamed.SharedPrefs;

public class ResultAct extends AppCompatActivity {
    public String packageName;
    public int selectedIconRes;

    /**
     * Builds the launch intent with the package and icon resource as extras; CLEAR_TOP removes
     * activities above an existing instance of this screen.
     */
    public static Intent createIntent(Context context, String pkg, int res) {
        Intent intent = new Intent(context, ResultAct.class);
        intent.putExtra("extra_package_name", pkg);
        intent.putExtra("extra_select_res", res);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_result);
        packageName = getIntent().getStringExtra("extra_package_name");
        // Defaults to 0 when the extra is absent.
        selectedIconRes = getIntent().getIntExtra("extra_select_res", 0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ImageView iv = findViewById(R.id.icon_1);
        // The left image is the package's icon as AppInitializer loads it, and the right one is
        // the selected resource.
        Drawable drawable = AppInitializer.Holder.instance.loadIcon(packageName);
        iv.setImageDrawable(drawable);
        iv = findViewById(R.id.icon_2);
        iv.setImageResource(selectedIconRes);
        TextView tvToDesktop = findViewById(R.id.btn_to_desktop);
        TextView tvNext = findViewById(R.id.btn_change_next);
        // Both buttons get ripple backgrounds using a 20dp value converted to pixels.
        tvToDesktop.setBackground(RippleFactory.rippleBackground(0xffe9ebef, Dimensions.dpToPx(20.0F), true));
        tvNext.setBackground(RippleFactory.rippleBackground(0xff40a1fa, Dimensions.dpToPx(20.0F), true));
        tvToDesktop.setOnClickListener(v -> {
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            // Takes the first activity that handles the home intent and pins the intent to its
            // package, so that activity opens without a chooser.
            ResolveInfo resolveInfo = getPackageManager().queryIntentActivities(home, PackageManager.MATCH_DEFAULT_ONLY).get(0);
            startActivity(home.setPackage(resolveInfo.activityInfo.packageName));

            // Finishing after starting home removes this screen, so coming back does not show it
            // again.
            finish();
            Analytics.logEvent("ResultAct_ToDesktopClicked");
        });
        tvNext.setOnClickListener(v -> {
            // Next only closes this screen, returning to whatever is below it.
            finish();
            Analytics.logEvent("ResultAct_ToNextClicked");
        });

        SharedPrefs instance = SharedPrefs.Companion.getInstance();
        int successCount;
        // Locks the object SharedPrefs returns for this key, so the counter's read, increment and
        // write run as one step against other code locking the same object.
        synchronized (instance.bucketIndex("pref_key_install_success_time")) {
            SharedPreferences preferences = instance.prefs;
            if (preferences != null) {
                int times = preferences.getInt("pref_key_install_success_time", 0);
                int increment = 1;
                // increment, wrapping around instead of overflowing
                int newTime = Integer.MAX_VALUE - times;
                if (increment > newTime) {
                    newTime = (increment - newTime) - 1;
                } else {
                    newTime = times + increment;
                }
                instance.prefs.edit().putInt("pref_key_install_success_time", newTime).apply();
                successCount = newTime;
            } else {
                // A null prefs object throws a NullPointerException instead of counting.
                NullChecks.throwNpe();
                throw null;
            }
        }
        // The first success (count 1) shows nothing. On a later one the flag is checked, and if it
        // is false it is set true and the dialog is shown, so the dialog appears only once while
        // the stored flag persists.
        if (successCount > 1) {
            instance = SharedPrefs.Companion.getInstance();
            boolean showDialog = false;
            synchronized (instance.bucketIndex("show_five_rate_dialog")) {
                SharedPreferences preferences = instance.prefs;
                if (preferences != null) {
                    boolean is_rate = preferences.getBoolean("show_five_rate_dialog", false);
                    if (!is_rate) {
                        instance.prefs.edit().putBoolean("show_five_rate_dialog", true).apply();
                        showDialog = true;
                    }
                } else {
                    NullChecks.throwNpe();
                    throw null;
                }
            }
            if (showDialog) {
                showFeedbackDialog();
            }
        }

        Analytics.logEvent("ResultAct_Created");

        AdLog.checkNotNull(this, "context cannot be null");
        AdClientFactory clientFactory = AdsComponents.instance.clientFactory;
        MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
        AdLoaderBuilderService service = (AdLoaderBuilderService) new AdLoaderBuilderCall(clientFactory, this, "YOUR_RESULT_NATIVE_AD_UNIT_ID", adapterFactory).execute(this, false);
        // Unlike the list screen, the template is not hidden beforehand; this listener only styles
        // it, binds the ad and logs the show.
        NativeAd.OnNativeAdLoadedListener listener = new NativeAd.OnNativeAdLoadedListener() {
            @Override public void onNativeAdLoaded(NativeAd ad) {
                NativeTemplateStyle styles = new NativeTemplateStyle();
                styles.backgroundDrawable = new ColorDrawable(Color.WHITE);
                TemplateView template = findViewById(R.id.ad_template);
                template.setStyles(styles);
                template.setNativeAd(ad);
                Analytics.logEvent("Ad_ResultNative_Show");
            }
        };
        try {
            service.setNativeAdListener(new NativeAdListenerAdapter(listener));
        } catch (RemoteException e) {
            AdLog.logWarning("Failed to add google native ad listener", e);
        }
        // Remains null if building the loader throws, and then no load is attempted.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, service.buildAdLoader());
        } catch (RemoteException e) {
            AdLog.logError("Failed to build AdLoader.", e);
        }
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
        BuiltAdRequest request = new BuiltAdRequest(requestBuilder);
        if (adLoader != null) {
            try {
                adLoader.loaderService.loadAd(AdRequestParcels.toParcel(adLoader.context, request));
            } catch (RemoteException e) {
                AdLog.logError("Failed to load ad.", e);
            }
        }
        // Logged after the request step whether or not loadAd was actually called.
        Analytics.logEvent("Ad_ResultNative_Request");
    }

    /**
     * The toolbar's home arrow acts like the back button; other items go to the default handling.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            onBackPressed();
            return true;
        }
    }

    /**
     * The dialog's rating handling is delegated to FeedbackDialogListener, which receives both
     * this activity and the dialog.
     */
    public void showFeedbackDialog() {
        FiveRateDialog dialog = new FiveRateDialog(this, R.style.Transparent);
        dialog.listener = new FeedbackDialogListener(this, dialog);
        dialog.show();
        Analytics.logEvent("ResultAct_ShowFeedbackDialog");
    }
}
