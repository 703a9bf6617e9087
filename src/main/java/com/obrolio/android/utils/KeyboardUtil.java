/*
 * Attaches a focus listener to one field so that leaving it closes the soft keyboard; the listener
 * replaces any focus listener the field already had.
 */
package com.obrolio.android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Hides the soft keyboard when a field loses focus. */
public class KeyboardUtil {

    public static void setKeyboadDismissListener(final Activity activity, EditText field) {
        field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden by the window token of the field that lost focus;
                    // without an input manager, the keyboard is left as it is.
                    if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }
}
