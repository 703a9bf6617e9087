/*
 * Forwards the four intrinsic-size queries of ListItemState to a delegate held in a Compose
 * MutableState, so whichever policy the state holds at call time answers them.
 */
package app.compose.ui;

import app.layout.ListItemState;

import app.units.LayoutParams;
import androidx.compose.ui.unit.Constraints;

import androidx.compose.runtime.MutableState;

public final class DelegatingIntrinsicsPolicy implements ListItemState {
    /**
     * Each query reads getValue afresh, so setting a new delegate changes the next answer; the
     * held value must be a ListItemState or the cast throws ClassCastException.
     */
    public final MutableState measuredState;

    public DelegatingIntrinsicsPolicy(ListItemState delegate) {
        this.measuredState = runtime.ComposeUtils.mutableStateOf(delegate, runtime.EmptyComposerSlot.INSTANCE);
    }

    @Override  // app.layout.ListItemState
    public final int maxIntrinsicHeight(LayoutParams layoutParams, Constraints constraints) {
        return ((ListItemState)this.measuredState.getValue()).maxIntrinsicHeight(layoutParams, constraints);
    }

    @Override  // app.layout.ListItemState
    public final int maxIntrinsicWidth(LayoutParams layoutParams) {
        return ((ListItemState)this.measuredState.getValue()).maxIntrinsicWidth(layoutParams);
    }

    @Override  // app.layout.ListItemState
    public final int minIntrinsicHeight(LayoutParams layoutParams, Constraints constraints) {
        return ((ListItemState)this.measuredState.getValue()).minIntrinsicHeight(layoutParams, constraints);
    }

    @Override  // app.layout.ListItemState
    public final int minIntrinsicWidth(LayoutParams layoutParams) {
        return ((ListItemState)this.measuredState.getValue()).minIntrinsicWidth(layoutParams);
    }
}
