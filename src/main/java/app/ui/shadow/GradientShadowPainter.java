/*
 * Holds reusable drawing state for shadows. The constructor derives three variants of opaque black
 * at alpha 68, 20 and 0, paints the ambient paint with the alpha-68 one, and sets up a fully
 * transparent paint. It also makes a dithered fill paint and an independent copy of it. The path
 * and paints are per instance, while the gradient color and stop arrays are static and shared by
 * every painter.
 */
package app.ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.view.ViewCompat;

public final class GradientShadowPainter {
    /**
     * Zero-filled at start; being static, any write is seen by every instance.
     */
    public static final int[] shadowColors3 = new int[3];
    public static final float[] shadowStops3 = {0.0f, 0.5f, 1.0f};
    public static final int[] shadowColors4 = new int[4];
    /**
     * Pairs with shadowColors4; the first two stops both sit at 0.
     */
    public static final float[] shadowStops4 = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path shadowPath = new Path();
    public final Paint transparentPaint;
    public final Paint blurPaint;

    public GradientShadowPainter() {
        Paint paint = new Paint();
        this.ambientPaint = paint;
        // MEASURED_STATE_MASK is opaque black, so this keeps black and only replaces the alpha.
        int strongColor = androidx.core.graphics.ColorUtils.setAlphaComponent(ViewCompat.MEASURED_STATE_MASK, 68);
        this.ambientColorStrong = strongColor;
        this.ambientColorSoft = androidx.core.graphics.ColorUtils.setAlphaComponent(ViewCompat.MEASURED_STATE_MASK, 20);
        this.ambientColorNone = androidx.core.graphics.ColorUtils.setAlphaComponent(ViewCompat.MEASURED_STATE_MASK, 0);
        paint.setColor(strongColor);
        Paint transparent = new Paint();
        this.transparentPaint = transparent;
        transparent.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        Paint blur = new Paint(4);
        blur.setStyle(Paint.Style.FILL);
        this.blurPaint = blur;
        // The copy is taken after the style is set, so it is also FILL. Later changes to blurPaint
        // do not reach it.
        this.blurCopyPaint = new Paint(blur);
    }

    public final Paint ambientPaint;
    public final int ambientColorStrong;
    public final int ambientColorSoft;
    public final int ambientColorNone;
    public final Paint blurCopyPaint;
}
