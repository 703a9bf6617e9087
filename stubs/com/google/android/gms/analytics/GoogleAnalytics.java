// Stand-in for Google Analytics v4 (an analytics service that can't be had here): plain, the called members only; hits go nowhere.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** A tracker configured by an XML resource (its settings are not read here). */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
