/*
 * Four-argument callback for window-insets changes. n casts its arguments to a View, a
 * WindowInsetsCompat and two Rects. It passes an InsetsStateCollector built from the scope and
 * insets to I_2.q, then has the presenter apply the insets, and returns Unit.
 */
package app.sheet;


import Wc.I_2;

import kotlinx.coroutines.channels.ProducerScope;

import app.support.InsetsListener;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;

public final class SheetLayoutCallback implements Lc.d_2 {
    public final ProducerScope scope;
    public final InsetsListener presenter;

    public SheetLayoutCallback(ProducerScope scope2, InsetsListener presenter2) {
        this.scope = scope2;
        this.presenter = presenter2;
    }

    @Override
    public final Object n(Object obj, Object obj2, Object obj3, Object obj4) {
        View view = (View) obj;
        androidx.core.view.WindowInsetsCompat windowInsets = (androidx.core.view.WindowInsetsCompat) obj2;
        Rect rect = (Rect) obj3;
        Rect rect2 = (Rect) obj4;
        ProducerScope scope = this.scope;
        // Runs before applyWindowInsets, so the collector is handed off first.
        I_2.q(scope, null, null, new InsetsStateCollector(scope, windowInsets, null), 3);
        this.presenter.applyWindowInsets(view, windowInsets, rect, rect2);
        return Unit.INSTANCE;
    }
}
