package com.obrolio.android.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** Swallows the keyboard's Next action, so focus stays where the screen reader put it. */
public class NoOpNextKeyListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_NEXT;
    }
}
