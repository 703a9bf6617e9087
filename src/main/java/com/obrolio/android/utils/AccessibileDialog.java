/*
 * An AlertDialog that, when its window appears, hands the screen reader its message text in place
 * of the text its views would supply.
 */
package com.obrolio.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.accessibility.AccessibilityEvent;

/** A dialog whose spoken announcement is its message rather than its layout. */
public class AccessibileDialog extends AlertDialog {

    private final String message;

    public AccessibileDialog(Activity activity, String message) {
        super(activity);
        this.message = message;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Only window-state events are changed, and only when a message was given; super is not
        // called then, so nothing else is added to the event.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && message != null) {
            event.getText().add(message);
            return true;
        }
        return super.dispatchPopulateAccessibilityEvent(event);
    }
}
