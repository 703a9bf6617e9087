/*
 * Draws carousel divider lines as a RecyclerView decoration. On every draw pass, c resets the
 * stroke width from a dimension resource and then draws one line for each entry in items. The
 * line's ends come from the layout manager's p. G0() chooses between a vertical line at x = 0 and
 * a horizontal line at y = 0.
 */
package app.carousel;

import A2.e0_2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDividerDecoration extends e0_2 {
    public final Paint paint = new Paint();
    /**
     * Each entry adds one line per draw pass, and with an empty list c draws nothing; the line's
     * coordinates come from the layout manager, not from the entry.
     */
    public final List<Keyline> items = new ArrayList<>();

    public CarouselDividerDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void c(Canvas canvas, RecyclerView parent) {
        // Replaces the constructor's 5.0 stroke width on every pass, so the resource value is the
        // one used.
        this.paint.setStrokeWidth(parent.getResources().getDimension(2131099909));
        for (Keyline keyline : this.items) {
            ThreadLocal colorCache = B1.a_2.a;
            // blend magenta towards blue with a fixed fraction of zero
            float fraction = 1.0F - 0.0F;
            float alphaStart = Color.alpha(-65281) * fraction;
            float alpha = Color.alpha(-16776961) * 0.0F + alphaStart;
            float redStart = Color.red(-65281) * fraction;
            float red = Color.red(-16776961) * 0.0F + redStart;
            float greenStart = Color.green(-65281) * fraction;
            float green = Color.green(-16776961) * 0.0F + greenStart;
            float blueStart = Color.blue(-65281) * fraction;
            this.paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(-16776961) * 0.0F + blueStart)));
            if (((CarouselLayoutManager) parent.getLayoutManager()).G0()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).p.g(), 0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).p.c(), this.paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) parent.getLayoutManager()).p.d(), 0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).p.e(), 0.0f, this.paint);
            }
        }
    }
}
