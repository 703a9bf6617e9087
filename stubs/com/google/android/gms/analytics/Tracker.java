// Stand-in for Google Analytics v4's Tracker: plain, the called members only; keeps the screen name, sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }

    public void send(Map<String, String> hit) {
    }
}
