// Stand-in for the consent SDK's minified internal helper: text emptiness and whether its UI is already showing.
package com.lansano.otpublishers.headless.Internal;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;

public final class a_2 {
    private a_2() {
    }

    /** True for null, empty or the literal "null" text the SDK stores for missing values. */
    public static boolean j(String text) {
        return text == null || text.isEmpty() || "null".equals(text);
    }

    /** True when a fragment with this tag is already added to the activity. */
    public static boolean g(Context activity, String tag) {
        return activity instanceof FragmentActivity
            && ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /** Records that the consent banner was shown to the user (count), in the default profile's preferences. */
    public static void c(Context context, int shownCount) {
        context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
            .edit().putInt("OneTrustBannerShownToUser", shownCount).apply();
    }
}
