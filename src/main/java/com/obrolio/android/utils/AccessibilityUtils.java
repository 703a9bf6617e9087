package com.obrolio.android.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import java.util.List;

/**
 * Screen-reader helpers of the older version's screens: up-button labels naming the previous
 * screen, reading order, and the keyboard's Next key while a screen reader runs.
 */
public class AccessibilityUtils {

    public static final String PREVIOUS_SCREEN_NAME_KEY = "PREVIOUS_SCREEN_NAME_KEY";

    /** Told when a view of a reading-order pair gets accessibility focus. */
    public interface AccessibilityFocusListener {
        void onAccessibilityFocus();
    }

    /** True while a spoken-feedback service (a screen reader) is on. */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am == null || !am.isEnabled()) return false;
        List<AccessibilityServiceInfo> spoken = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
        return spoken != null && !spoken.isEmpty();
    }

    private static String upDescription(Intent intent) {
        String previous = intent == null ? null : intent.getStringExtra(PREVIOUS_SCREEN_NAME_KEY);
        return previous == null || previous.isEmpty() ? "Navigate up" : "Back to " + previous;
    }

    public static void setUpAccessibleUpButton(Intent intent, ActionBar actionBar) {
        if (actionBar != null) actionBar.setHomeActionContentDescription(upDescription(intent));
    }

    public static void setUpAccessibleUpButtonView(Intent intent, View upButton) {
        if (upButton != null) upButton.setContentDescription(upDescription(intent));
    }

    /** The screen reader reads `before` ahead of `after`. */
    public static void setTraversalBefore(View before, View after) {
        setTraversalBefore(before, after, null);
    }

    public static void setTraversalBefore(View before, View after, final AccessibilityFocusListener listener) {
        if (before == null || after == null) return;
        before.setAccessibilityTraversalBefore(after.getId());
        if (listener != null) {
            before.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                    super.onInitializeAccessibilityEvent(host, event);
                    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) listener.onAccessibilityFocus();
                }
            });
        }
    }

    /** The screen reader reads `after` behind `before`. */
    public static void setTraversalAfter(View after, View before) {
        if (after != null && before != null) after.setAccessibilityTraversalAfter(before.getId());
    }

    /** While a screen reader runs, the fields' Next key becomes Done, so focus is not moved unasked. */
    public static void disableNextKeyActionDuringAccessibilityMode(Activity activity, EditText... fields) {
        if (!isAccessibilityServiceEnabled(activity)) return;
        for (EditText field : fields) {
            if (field != null) field.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }
}
