/*
 * Coalesces sheet state changes: scheduleState records the latest target state and posts one
 * runnable to the sheet's view for the next animation frame, using posted so it is not posted
 * twice. Kind 0 wraps a SideSheetBehavior and kind 1 a BottomSheetBehavior. Kind 2, from the
 * no-argument constructor, reuses the same fields as builder slots for an ExecuteTask, with target
 * holding TimedEvent[] and action a ParameterHolder. posted is only ever set to true in this
 * class, so the posted runnable must reset it before a later call can post again.
 */
package app.ui.sheet;

import android.view.View;

import checks.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import features.TimedEvent;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import remote.ParameterHolder;

import shared.ParcelSingleton;

import tasks.ExecuteTask;

import ui.traversal.ViewRegistry;

public final class SheetSettleDispatcher {
    public int targetState;
    public boolean posted;
    // 0: side sheet, 1: bottom sheet, 2: task builder
    public final int kind;
    public Object target;
    public Object action;

    public SheetSettleDispatcher() {
        this.kind = 2;
    }

    public SheetSettleDispatcher(SideSheetBehavior sheetBehavior) {
        this.kind = 0;
        this.target = sheetBehavior;
        // The runnable is given this dispatcher instance, which lets it reach the shared
        // targetState and posted fields.
        this.action = new IndexedRunnable(0, this);
    }

    public SheetSettleDispatcher(BottomSheetBehavior sheetBehavior) {
        this.kind = 1;
        this.target = sheetBehavior;
        this.action = new ParcelSingleton(25, this);
    }

    public ExecuteTask build() {
        // A null action fails the check with the given message. A non-null action of another type
        // fails the cast with ClassCastException. target, posted and targetState are passed to the
        // task unchanged.
        Preconditions.checkArgument("execute parameter required", ((ParameterHolder) this.action) != null);
        return new ExecuteTask(this, (TimedEvent[]) this.target, this.posted, this.targetState);
    }

    public void scheduleState(int newState) {
        switch (this.kind) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                Reference reference = sideSheetBehavior.p;
                // If the behaviour has no view reference yet, or the view has been collected, the
                // request is dropped and newState is not recorded.
                if (reference == null || reference.get() == null) {
                    return;
                }
                // targetState is overwritten even while a post is pending, so several calls before
                // the frame collapse to the last one: scheduleState(3) then scheduleState(4) posts
                // once, and targetState is 4 when the runnable runs.
                this.targetState = newState;
                if (!this.posted) {
                    View view = (View) sideSheetBehavior.p.get();
                    IndexedRunnable runnable = (IndexedRunnable) this.action;
                    WeakHashMap weakHashMap = ViewRegistry.views;
                    view.postOnAnimation(runnable);
                    this.posted = true;
                }
                return;
            default:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                Reference reference2 = bottomSheetBehavior.U;
                if (reference2 == null || reference2.get() == null) {
                    return;
                }
                // The bottom-sheet path follows the same rule: only a live view is used, the
                // newest state wins, and a single post is outstanding.
                this.targetState = newState;
                if (!this.posted) {
                    View view2 = (View) bottomSheetBehavior.U.get();
                    ParcelSingleton parcelSingleton = (ParcelSingleton) this.action;
                    WeakHashMap weakHashMap2 = ViewRegistry.views;
                    view2.postOnAnimation(parcelSingleton);
                    this.posted = true;
                }
        }
    }
}
