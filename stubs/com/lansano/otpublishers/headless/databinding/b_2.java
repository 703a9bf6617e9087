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

    @Override
    public View getRoot() {
        return b;
    }
}
