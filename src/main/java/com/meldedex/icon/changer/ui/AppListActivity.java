/*
 * Main screen with a four-column grid of apps fed by the initializer's observed list, a navigation
 * drawer with feedback, rate and privacy entries, and a native ad card. onCreate first installs
 * the toolbar as the support action bar by hand. It then wires the grid, the drawer and its
 * toggle, subscribes to the app list, and finally builds and sends the native ad request. The grid
 * shows a progress bar until showApps receives a list, and the ad template stays hidden until
 * showNativeAd gets a loaded ad.
 */
package com.meldedex.icon.changer.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.meldedex.icon.changer.R;
import com.valsario.common.feedback.FeedbackActivity;

import java.util.List;

import unnamed.ActivityStarter;
import unnamed.AdClientFactory;
import unnamed.AdLoaderBuilderCall;
import unnamed.AdLoaderBuilderService;
import unnamed.AdLog;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestParcels;
import unnamed.AdRevealRunnable;
import unnamed.AdsComponents;
import unnamed.Analytics;
import unnamed.AppDrawerToggle;
import unnamed.AppInitializer;
import unnamed.AppListAdapter;
import unnamed.BuiltAdRequest;
import unnamed.Dimensions;
import unnamed.FiveRateDialog;
import unnamed.MarketUtils;
import unnamed.MediationAdapterFactory;
import unnamed.NativeAdListenerAdapter;
import unnamed.NativeBannerFlags;
import unnamed.ThreadUtil;

public class AppListActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public NavigationView navigationView;

    public DrawerLayout drawerLayout;
    public AppListAdapter adapter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Icon Changer");
        AppCompatDelegateImpl delegate = getDelegate();
        // Performs what setSupportActionBar does: only for an Activity host, it refuses a
        // window-decor bar, drops the old bar and its menu inflater, wraps the toolbar in a
        // ToolbarActionBar and routes window callbacks through it.
        if (delegate.host instanceof Activity) {
            delegate.initActionBar();
            ActionBar currentBar = delegate.actionBar;
            if (currentBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            if (currentBar != null) {
                currentBar.onDestroy();
            }
            if (toolbar != null) {
                Object host = delegate.host;
                ToolbarActionBar toolbarBar = new ToolbarActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarBar;
                // Window callbacks now go through the toolbar bar so menu and panel events reach
                // it; invalidateOptionsMenu below then rebuilds the menu for the new bar.
                delegate.window.setCallback(toolbarBar.windowCallback);
            } else {
                delegate.actionBar = null;
                delegate.window.setCallback(delegate.windowCallback);
            }
            delegate.invalidateOptionsMenu();
        }
        progressBar = findViewById(R.id.progress_loading);
        recyclerView = findViewById(R.id.rvToDoList);
        // Each tap starts ChangeIconActivity with the tapped app's package, then logs the click.
        adapter = new AppListAdapter(app -> {
            startActivity(ChangeIconActivity.createIntent(AppListActivity.this, app.pkg));
            Analytics.logEvent("AppListActivity_IconClicked");
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        navigationView = findViewById(R.id.navigation_view);
        // A null tint list turns off tinting, so the menu icons keep their own colors.
        navigationView.setItemIconTintList(null);
        // Top padding equals the status bar height so the drawer content starts below the status
        // bar.
        navigationView.setPadding(0, Dimensions.getStatusBarHeight(this), 0, 0);
        // Inflated against navigationView for its layout params but not attached; it is added
        // explicitly once the click handlers are set.
        View view = getLayoutInflater().inflate(R.layout.layout_main_navigation, navigationView, false);
        view.findViewById(R.id.menu_feedback).setOnClickListener(v -> {
            ActivityStarter.startActivity(this, FeedbackActivity.class);
            // drawerLayout is read only when the click happens, after the assignment below has
            // run.
            drawerLayout.closeDrawer(navigationView);
            Analytics.logEvent("AppListActivity_MenuFeedbackClicked");
        });
        view.findViewById(R.id.menu_rate).setOnClickListener(this::onRateClicked);
        view.findViewById(R.id.menu_privacy).setOnClickListener(v -> {
            ActivityStarter.startActivity(this, WebViewAct.class);
            drawerLayout.closeDrawer(navigationView);
            Analytics.logEvent("AppListActivity_MenuPrivacyClicked");
        });
        navigationView.addView(view);
        drawerLayout = findViewById(R.id.main_drawer_layout);
        ActionBarDrawerToggle toggle = new AppDrawerToggle(this, this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(toggle);
        // sync the toggle indicator with the state of the start drawer
        View startDrawer = toggle.drawerLayout.findDrawerWithGravity(Gravity.START);
        // Position 1.0 draws the indicator in its open-drawer form and 0.0 in its closed form;
        // with the start drawer closed or absent the position is 0.0.
        if (startDrawer != null && toggle.drawerLayout.isDrawerOpen(startDrawer)) {
            toggle.setPosition(1.0F);
        } else {
            toggle.setPosition(0.0F);
        }
        // Picks the accessibility text for what the indicator would do: closeDescription while the
        // start drawer is open, openDescription otherwise. The missing-icon warning is logged at
        // most once per toggle through warnedNoIcon.
        if (toggle.indicatorEnabled) {
            View drawer = toggle.drawerLayout.findDrawerWithGravity(Gravity.START);
            int contentDescription = drawer != null && toggle.drawerLayout.isDrawerOpen(drawer) ? toggle.closeDescription : toggle.openDescription;
            if (!toggle.warnedNoIcon && !toggle.delegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.warnedNoIcon = true;
            }
            toggle.delegate.setUpIndicator(toggle.arrowDrawable, contentDescription);
        }
        // Home-as-up is enabled so the toolbar shows a navigation button, whose icon is then
        // replaced by the drawer icon.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.menu_icon_drawer);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        // showApps touches views, so it is posted to the main thread whatever thread the list
        // arrives on.
        AppInitializer.Holder.instance.appList.observe(list -> {
            ThreadUtil.runOnMain(() -> showApps(list));
        });

        TemplateView template = findViewById(R.id.my_template);
        // Hidden until a native ad loads; showNativeAd makes it visible.
        template.setVisibility(View.GONE);
        AdLog.checkNotNull(this, "context cannot be null");
        AdClientFactory clientFactory = AdsComponents.instance.clientFactory;
        MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
        // Builds the remote ad-loader service for this ad unit with the mediation adapters; the
        // result is cast to the service type used below.
        AdLoaderBuilderService service = (AdLoaderBuilderService) new AdLoaderBuilderCall(clientFactory, this, "YOUR_APP_LIST_NATIVE_AD_UNIT_ID", adapterFactory).execute(this, false);
        NativeAd.OnNativeAdLoadedListener listener = ad -> showNativeAd(template, ad);
        try {
            // A failure to attach the listener is only logged, and the ad request still proceeds.
            service.setNativeAdListener(new NativeAdListenerAdapter(listener));
        } catch (RemoteException e) {
            AdLog.logWarning("Failed to add google native ad listener", e);
        }
        // Stays null if building the loader throws, in which case no ad is requested.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, service.buildAdLoader());
        } catch (RemoteException e) {
            AdLog.logError("Failed to build AdLoader.", e);
        }
        // The static flag is set true and copied into the extras under native_banner, and these
        // extras go to the Facebook mediation adapter keyed by its class name.
        NativeBannerFlags.enabled = true;
        Bundle extrasBundle = new Bundle();
        extrasBundle.putBoolean("native_banner", NativeBannerFlags.enabled);
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
        requestBuilder.networkExtras.putBundle(FacebookAdapter.class.getName(), extrasBundle);
        if (FacebookAdapter.class.equals(AdMobAdapter.class) && extrasBundle.getBoolean("_emulatorLiveAds")) {
            requestBuilder.testDevices.remove("YOUR_TEST_DEVICE_ID");
        }
        BuiltAdRequest request = new BuiltAdRequest(requestBuilder);
        if (adLoader != null) {
            try {
                // The built request is converted to a parcel with the loader's context and handed
                // to the loader service; a RemoteException is only logged.
                adLoader.loaderService.loadAd(AdRequestParcels.toParcel(adLoader.context, request));
            } catch (RemoteException e) {
                AdLog.logError("Failed to load ad.", e);
            }
        }
        Analytics.logEvent("AppListActivity_Created");
    }

    /**
     * Hides the progress bar, replaces the adapter's contents with the given list and redraws
     * everything; an empty list leaves an empty grid with no spinner.
     */
    public void showApps(List apps) {
        progressBar.setVisibility(View.GONE);
        adapter.apps.clear();
        adapter.apps.addAll(apps);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs once a native ad has loaded. It styles the template with a white background, binds the
     * ad, shows the view and posts AdRevealRunnable to the recycler's queue so it runs after this
     * call returns.
     */
    public void showNativeAd(TemplateView view, NativeAd ad) {
        Analytics.logEvent("AppListActivity_NativeAdShow");
        NativeTemplateStyle styles = new NativeTemplateStyle();
        styles.backgroundDrawable = new ColorDrawable(Color.WHITE);
        TemplateView template = findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(ad);
        view.setVisibility(View.VISIBLE);
        recyclerView.post(new AdRevealRunnable(this, view));
    }

    /**
     * Opens the five-star dialog. A rating of 0 is ignored and keeps the dialog open, 1 to 4 opens
     * feedback, 5 opens this app's market page, and either of those then cancels the dialog; for
     * example a rating of 3 starts FeedbackActivity. The drawer closes as soon as the dialog is
     * shown.
     */
    public void onRateClicked(View view) {
        FiveRateDialog dialog = new FiveRateDialog(this, R.style.Transparent);
        dialog.listener = rating -> {
            if (rating == 0) return;
            if (rating < 5) {
                ActivityStarter.startActivity(this, FeedbackActivity.class);
            } else {
                MarketUtils.openMarket(this, getPackageName());
            }
            dialog.cancel();
        };
        dialog.show();
        drawerLayout.closeDrawer(navigationView);
        Analytics.logEvent("AppListActivity_MenuRateClicked");
    }
}
