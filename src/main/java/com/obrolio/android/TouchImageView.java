/*
 * Shows a drawable scaled to cover the whole view, then lets pinch and one-finger drag change
 * which part is visible. The state is a zoom factor on top of that cover fit, plus a focus point,
 * as fractions of the image, that sits at the view's centre. Pinches and drags change them, and
 * every change, new bitmap or resize goes through updateMatrix, which clamps the focus so no empty
 * edge shows and rebuilds the image matrix.
 */
package com.obrolio.android;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user can pinch to zoom (1x to 4x) and drag while zoomed.
 */
public class TouchImageView extends AppCompatImageView
{
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float focusX = 0.5f;
    private float focusY = 0.5f;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context)
    {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Without the MATRIX scale type the view ignores setImageMatrix, so none of the zoom or
        // pan would show.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
        {
            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {
                // Multiplies the pinch factor into the running zoom, then clamps it: at 3.5x a
                // factor of 1.2 gives 4.2, which is held at 4.
                scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                updateMatrix();
                return true;
            }
        });
    }

    /**
     * Centres the view on a point of the image, given as fractions of its width and height.
     */
    public void setScrollPosition(float focusX, float focusY)
    {
        this.focusX = focusX;
        this.focusY = focusY;
        updateMatrix();
    }

    @Override
    public void setImageBitmap(android.graphics.Bitmap bm)
    {
        super.setImageBitmap(bm);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The detector sees every event first so pinches are tracked; returning true on both paths
        // keeps the rest of each gesture coming here.
        scaleDetector.onTouchEvent(event);
        Drawable d = getDrawable();
        if (d == null)
            return true;
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress())
                {
                    float fitted = fitScale(d) * scale;
                    // Turns the finger's move in view pixels into a shift of the focus fraction:
                    // dragging 192 px right over an image drawn 1920 px wide moves the focus 0.1
                    // left.
                    focusX -= (event.getX() - lastX) / (d.getIntrinsicWidth() * fitted);
                    focusY -= (event.getY() - lastY) / (d.getIntrinsicHeight() * fitted);
                    updateMatrix();
                }
                // Updated even during a pinch, so the first drag after it does not jump by the
                // distance the fingers moved while scaling.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    private float fitScale(Drawable d)
    {
        // Before layout the view's size is zero, so 1 is used until onSizeChanged calls
        // updateMatrix again.
        if (d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getWidth() == 0 || getHeight() == 0)
            return 1f;
        // The larger of the two ratios makes the image cover the view and crops the other axis: a
        // 1000x1000 image in a 1080x1920 view gets 1.92.
        return Math.max((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
    }

    private void updateMatrix()
    {
        Drawable d = getDrawable();
        if (d == null)
            return;
        float s = fitScale(d) * scale;
        float imageW = d.getIntrinsicWidth() * s;
        float imageH = d.getIntrinsicHeight() * s;
        // keep the view covered by the image
        float halfW = getWidth() / (2f * Math.max(imageW, 1f));
        float halfH = getHeight() / (2f * Math.max(imageH, 1f));
        // halfW is half the view's width as a fraction of the drawn image, and the focus must stay
        // that far from each edge; with a 1920 px square in a 1080x1920 view, focusX is held in
        // 0.28 to 0.72 and focusY is pinned at 0.5.
        focusX = Math.max(Math.min(focusX, 1f - halfW), halfW);
        focusY = Math.max(Math.min(focusY, 1f - halfH), halfH);
        matrix.setScale(s, s);
        // Puts the focus point at the view's centre: with focusX 0.5 and imageW 1920, the image
        // shifts by 540 - 960 = -420 px.
        matrix.postTranslate(getWidth() / 2f - focusX * imageW, getHeight() / 2f - focusY * imageH);
        setImageMatrix(matrix);
    }
}
