/*
 * Builds a picker for one installed app: the header shows its icon and label, and a grid holds one
 * cell per entry of ICONS. Tapping a cell pins a home-screen shortcut with the chosen drawable and
 * a VIEW intent for ProxyActivity. When the launcher accepts that request, ResultAct opens.
 * createIntent stores the package under the extra key that onCreate reads, so callers should build
 * the intent through it.
 */
package com.meldedex.icon.changer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldedex.icon.changer.R;

import unnamed.Analytics;
import unnamed.AppInitializer;
import unnamed.Dimensions;

/**
 * Shows an app and the icons it can get; choosing one pins a home-screen shortcut with that icon,
 * which opens the app through ProxyActivity.
 */
public class ChangeIconActivity extends AppCompatActivity {
    /**
     * Cells are added in this order, so grid child i shows ICONS[i]; the tests click child 2 and
     * expect ICONS[2].
     */
    public static final int[] ICONS = {R.drawable.icon_choice_1, R.drawable.icon_choice_2, R.drawable.icon_choice_3,
            R.drawable.icon_choice_4, R.drawable.icon_choice_5, R.drawable.icon_choice_6};

    public String packageName;
    public CharSequence appLabel;

    public static Intent createIntent(Context context, String pkg) {
        Intent intent = new Intent(context, ChangeIconActivity.class);
        intent.putExtra("extra_package_name", pkg);
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_icon);
        packageName = getIntent().getStringExtra("extra_package_name");
        PackageManager pm = getPackageManager();
        try {
            appLabel = pm.getApplicationInfo(packageName, 0).loadLabel(pm);
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package falls back to its own name as the label, and the shortcut
            // later uses that same text as its short label.
            appLabel = packageName;
        }
        ImageView appIcon = findViewById(R.id.app_icon);
        appIcon.setImageDrawable(AppInitializer.Holder.instance.loadIcon(packageName));
        TextView label = findViewById(R.id.app_label);
        label.setText(appLabel);
        ViewGroup grid = findViewById(R.id.icon_grid);
        // Each cell is a 64dp square, converted to pixels once for the whole loop.
        int size = Dimensions.dpToPx(64.0F);
        for (int res : ICONS) {
            ImageView choice = new ImageView(this);
            choice.setImageResource(res);
            choice.setOnClickListener(v -> onIconChosen(res));
            grid.addView(choice, size, size);
        }
        Analytics.logEvent("ChangeIconActivity_Created");
    }

    /**
     * The shortcut's VIEW intent carries "/" + the package as its path, which ProxyActivity reads
     * back to open the app.
     */
    public void onIconChosen(int res) {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("iconchanger://open/" + Uri.encode(packageName)),
                this, ProxyActivity.class);
        // The shortcut id is the package name, so every icon chosen for one app uses the same id.
        ShortcutInfo shortcut = new ShortcutInfo.Builder(this, packageName)
                .setShortLabel(appLabel)
                .setIcon(Icon.createWithResource(this, res))
                .setIntent(open)
                .build();
        // The result screen opens with the chosen resource only when the launcher accepts the pin
        // request; a false return leaves the picker as it is.
        if (getSystemService(ShortcutManager.class).requestPinShortcut(shortcut, null)) {
            startActivity(ResultAct.createIntent(this, packageName, res));
            Analytics.logEvent("ChangeIconActivity_ShortcutRequested");
        }
    }
}
