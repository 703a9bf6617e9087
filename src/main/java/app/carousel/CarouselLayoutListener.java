/*
 * Watches a view's layout and, when its bounds move or resize, posts an h1.a_2 task carrying the
 * carousel layout manager to the view. The task then runs later from the view's queue rather than
 * inside the layout callback itself.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager layoutManager2) {
        this.layoutManager = layoutManager2;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // only react when the bounds actually changed
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            view.post(new h1.a_2(7, this.layoutManager));
        }
    }
}
