/*
 * A ScrollView whose scrolling can be switched off at run time through setScrollingEnabled. When
 * locked, it refuses to start a touch gesture and never intercepts touches from its children, so
 * they get every touch; when unlocked, both touch methods defer to ScrollView.
 */
package com.obrolio.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
    private boolean mScrollable = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollable = enabled;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Do not consume the event if scrolling is locked.
                if (mScrollable)
                    return super.onTouchEvent(ev);

                // Returning false for ACTION_DOWN means this view is not sent the rest of the
                // gesture, so no scroll can start from it.
                return false;
            default:
                // Other actions still pass through, so a gesture that began before locking can
                // keep scrolling.
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Don't do anything with intercepted touch events if scrolling is locked.
        if (!mScrollable) return false;

        return super.onInterceptTouchEvent(ev);
    }
}
