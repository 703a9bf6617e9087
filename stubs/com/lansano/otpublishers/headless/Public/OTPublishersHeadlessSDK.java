// Stand-in for the consent SDK (its CDN can't be had): the consent groups and their consent, kept in preferences on this device.
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OTPublishersHeadlessSDK {
    private static final String PREFS = "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER";
    private static final String KEY_STARTED = "OT_SDK_STARTED";
    private static final String KEY_SAVED = "OT_CONSENT_SAVED";
    private static final String KEY_INTERACTION = "OT_LAST_INTERACTION_TYPE";
    private static final String GROUP_PREFIX = "OT_GROUP_";

    /** The consent groups: strictly necessary is always active, the others can be turned off. */
    private static final String[][] GROUPS = {
        {"C0001", "Strictly Necessary Cookies", "true"},
        {"C0002", "Performance Cookies", "false"},
        {"C0003", "Functional Cookies", "false"},
        {"C0004", "Targeting Cookies", "false"},
        {"C0005", "Social Media Cookies", "false"},
    };

    private final SharedPreferences preferences;
    private final Map<String, Boolean> pending = new HashMap<>();

    public OTPublishersHeadlessSDK(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Marks the SDK started; with no server to reach, the groups come from this device. */
    public void startSDK(String domainURL, String domainId, String languageCode, OTSdkParams params,
                         boolean shouldUpdateUIData, OTCallback callback) {
        if (domainURL == null || domainURL.isEmpty() || domainId == null || domainId.isEmpty()) {
            if (callback != null) {
                callback.onFailure(new OTResponse("OneTrust", 101, "Domain URL and id are required", null));
            }
            return;
        }
        // This stub finishes on the calling thread and ignores the language, params and
        // shouldUpdateUIData. The library instead downloads the domain's data first and calls back
        // once that download is done.
        preferences.edit().putBoolean(KEY_STARTED, true).apply();
        if (callback != null) {
            callback.onSuccess(new OTResponse("OneTrust", 200, "SDK started", getPreferenceCenterData() == null ? null : getPreferenceCenterData().toString()));
        }
    }

    private static boolean alwaysActive(String groupId) {
        for (String[] group : GROUPS) {
            if (group[0].equals(groupId)) {
                return Boolean.parseBoolean(group[2]);
            }
        }
        return false;
    }

    private static boolean known(String groupId) {
        for (String[] group : GROUPS) {
            if (group[0].equals(groupId)) {
                return true;
            }
        }
        return false;
    }

    /** 1 consented, 0 not consented, -1 unknown group or SDK not started. */
    public int getConsentStatusForGroupId(String groupId) {
        if (!preferences.getBoolean(KEY_STARTED, false) || !known(groupId)) {
            return -1;
        }
        if (alwaysActive(groupId)) {
            return 1;
        }
        // In this stub, a group that was never saved reads as consented. The library takes that
        // status from the downloaded domain data.
        return preferences.getBoolean(GROUP_PREFIX + groupId, true) ? 1 : 0;
    }

    /** The preference-center data: one entry in "Groups" for each group, with its Status. */
    public JSONObject getPreferenceCenterData() {
        if (!preferences.getBoolean(KEY_STARTED, false)) {
            return null;
        }
        try {
            JSONArray groups = new JSONArray();
            for (String[] group : GROUPS) {
                JSONObject json = new JSONObject();
                json.put("CustomGroupId", group[0]);
                json.put("GroupName", group[1]);
                String status;
                if (Boolean.parseBoolean(group[2])) {
                    status = "always active";
                } else {
                    status = getConsentStatusForGroupId(group[0]) == 1 ? "active" : "inactive";
                }
                json.put("Status", status);
                groups.put(json);
            }
            JSONObject data = new JSONObject();
            data.put("Groups", groups);
            return data;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Sets a group's consent; it is kept once saveConsent is called. Always-active groups stay on. */
    public void updatePurposeConsent(String groupId, boolean consented) {
        if (!known(groupId) || alwaysActive(groupId)) {
            return;
        }
        synchronized (pending) {
            pending.put(groupId, consented);
        }
    }

    public void saveConsent(String interactionType) {
        SharedPreferences.Editor editor = preferences.edit();
        synchronized (pending) {
            for (Map.Entry<String, Boolean> entry : pending.entrySet()) {
                editor.putBoolean(GROUP_PREFIX + entry.getKey(), entry.getValue());
            }
            pending.clear();
        }
        editor.putBoolean(KEY_SAVED, true).putString(KEY_INTERACTION, interactionType).apply();
    }

    public void resetUpdatedConsent() {
        synchronized (pending) {
            pending.clear();
        }
    }

    public boolean shouldShowBanner() {
        // In this stub, the only thing that decides is whether saveConsent has ever run. The
        // library also weighs the downloaded banner rules, such as the user's region.
        return !preferences.getBoolean(KEY_SAVED, false);
    }
}
