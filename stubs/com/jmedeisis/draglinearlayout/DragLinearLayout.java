// Stand-in for draglinearlayout's DragLinearLayout (a LinearLayout whose children are reordered by dragging a handle): plain, the called members only.
package com.jmedeisis.draglinearlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class DragLinearLayout extends LinearLayout {

    public interface OnViewSwapListener {
        void onSwap(View draggedView, int oldIndex, View replacedView, int newIndex);
    }

    private OnViewSwapListener swapListener;
    private ScrollView containerScrollView;

    public DragLinearLayout(Context context) {
        this(context, null);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnViewSwapListener(OnViewSwapListener swapListener) {
        this.swapListener = swapListener;
    }

    public void setContainerScrollView(ScrollView scrollView) {
        // Here the scroll view is only kept from intercepting touches during a drag, whereas the
        // library also scrolls it when a drag nears its top or bottom edge.
        this.containerScrollView = scrollView;
    }

    /** Dragging the handle up or down past a neighbour's middle swaps the child with it. */
    @SuppressLint("ClickableViewAccessibility")
    public void setViewDraggable(final View child, View dragHandle) {
        dragHandle.setOnTouchListener(new OnTouchListener() {
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getRawY();
                        if (containerScrollView != null) containerScrollView.requestDisallowInterceptTouchEvent(true);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The child jumps to its new slot without animation, and nothing follows
                        // the finger, whereas the library draws the dragged view under the finger
                        // and animates each swap.
                        float dy = event.getRawY() - lastY;
                        int index = indexOfChild(child);
                        if (dy < 0 && index > 0 && -dy > getChildAt(index - 1).getHeight() / 2f) {
                            swap(index, index - 1);
                            lastY = event.getRawY();
                        } else if (dy > 0 && index < getChildCount() - 1 && dy > getChildAt(index + 1).getHeight() / 2f) {
                            swap(index, index + 1);
                            lastY = event.getRawY();
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (containerScrollView != null) containerScrollView.requestDisallowInterceptTouchEvent(false);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /** Moves the child at oldIndex to newIndex (a neighbour) and tells the listener. */
    public void swap(int oldIndex, int newIndex) {
        View dragged = getChildAt(oldIndex);
        View replaced = getChildAt(newIndex);
        removeViewAt(oldIndex);
        addView(dragged, newIndex);
        if (swapListener != null) swapListener.onSwap(dragged, oldIndex, replaced, newIndex);
    }
}
