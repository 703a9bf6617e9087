// App view binding merged under a minified consent-SDK name: a root view and up to three child views (project code).
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class b_2 implements ViewBinding {
    /** Which layout this binding is for (0 for the three-child check-in layout). */
    public final int a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;

    /** A layout root with three bound children (the check-in buttons layout). */
    public b_2(View root, View first, View second, View third) {
        this.a = 0;
        this.b = root;
        this.c = first;
        this.d = second;
        this.e = third;
    }

    /** A layout root with two bound children; kind tells the layouts apart. */
    public b_2(View root, View first, View second, int kind) {
        this.a = kind;
        this.b = root;
        this.c = first;
        this.d = second;
        this.e = null;
    }

    /** Binds the salon details' check-in row (layout kind 4): its button and its unavailable card. */
    public static b_2 a(View view) {
        View button = F4.a_2.E(view, com.obrolio.android.R.id.checkInButton);
        View unavailable = F4.a_2.E(view, com.obrolio.android.R.id.checkInUnavailableView);
        if (button == null || unavailable == null) {
            int missing = button == null ? com.obrolio.android.R.id.checkInButton : com.obrolio.android.R.id.checkInUnavailableView;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        return new b_2(view, button, unavailable, 4);
    }

    @Override
    public View getRoot() {
        return b;
    }
}
