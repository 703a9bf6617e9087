/*
 * Reacts to each ScrollChangeEvent from the check-in fragment. It first reads whether the recycler
 * view can still scroll up, and lets the bottom sheet's drag flag K follow that. It then drives
 * the card elevation with the fragment's shared progressAnimator: it starts the animator to raise
 * the elevation and reverses it to lower it. invoke builds a fresh copy through q and runs s with
 * Unit; s never suspends and always returns Unit.
 */
package app.checkin7;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.binding.CheckInBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sheet.ScrollChangeEvent;

public final class BottomSheetScrollCollector extends Ec.j_2 implements Function2 {
    public final CheckInFragment2 owner;

    public BottomSheetScrollCollector(CheckInFragment2 checkInFragment20, kotlin.coroutines.Continuation continuation0) {
        super(2, continuation0);
        this.owner = checkInFragment20;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        ScrollChangeEvent scrollChangeEvent0 = (ScrollChangeEvent)object0;
        return ((BottomSheetScrollCollector)this.q(((kotlin.coroutines.Continuation)object1), scrollChangeEvent0)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation0, Object object0) {
        return new BottomSheetScrollCollector(this.owner, continuation0);
    }

    @Override
    public final Object s(Object object0) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(object0);
        CheckInFragment2 checkInFragment20 = this.owner;
        View view0 = ((CheckInBinding)checkInFragment20.getBinding()).recyclerView;
        // canScrollVertically(-1) is true when there is content above the visible top, that is,
        // when the list is not at its start.
        boolean z = view0.canScrollVertically(-1);
        Dialog dialog0 = checkInFragment20.x0;
        l5.e_2 sheetDialog0 = null;
        // Only a dialog of type l5.e_2 carries a behavior; for any other dialog, or a null dialog,
        // the drag flag is left untouched.
        if(dialog0 instanceof l5.e_2) {
            sheetDialog0 = (l5.e_2)dialog0;
        }
        // The sheet may only be dragged while the list is scrolled to its top
        if(sheetDialog0 != null) {
            BottomSheetBehavior bottomSheetBehavior0 = sheetDialog0.j();
            if(bottomSheetBehavior0 != null) {
                bottomSheetBehavior0.K = !z;
            }
        }
        ValueAnimator valueAnimator0 = checkInFragment20.progressAnimator;
        // While an animation is running, no new start or reverse is issued. This keeps a running
        // animation from being restarted midway; later scroll events are handled again once it
        // ends.
        if(valueAnimator0.isRunning()) {
            return Unit.INSTANCE;
        }
        // Example: the list is scrolled down (z true), the card elevation is 0, and the value held
        // by viewModel is 8. Because 0 != 8, the animator starts.
        if(z && ((CheckInBinding)checkInFragment20.getBinding()).cardView.getElevation() != ((Number)checkInFragment20.viewModel.getValue()).floatValue()) {
            valueAnimator0.start();
            return Unit.INSTANCE;
        }
        // The list is back at the top (z false) with a non-zero elevation, so the animator plays
        // backwards.
        if(!z && ((CheckInBinding)checkInFragment20.getBinding()).cardView.getElevation() != 0.0f) {
            valueAnimator0.reverse();
            return Unit.INSTANCE;
        }
        // The elevation already matches the scroll position, so there is nothing to animate.
        return Unit.INSTANCE;
    }
}
