// Stand-in for Flurry analytics (not served here; no network): logs events to android.util.Log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    static boolean logEnabled;

    public static void logEvent(String name) { if (logEnabled) Log.i("FlurryAgent", name); }

    public static class Builder {
        private boolean log;
        public Builder withLogEnabled(boolean enabled) { log = enabled; return this; }
        /**
         * Ignores apiKey, which Flurry uses to initialize its agent.
         */
        public void build(Context context, String apiKey) { logEnabled = log; }
    }
}
