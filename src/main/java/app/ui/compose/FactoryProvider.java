/*
 * Function0 whose invoke behaviour is chosen by the kind passed to the constructor, with the three
 * Object fields used as untyped slots that each kind casts differently. Kind 0 throttles a
 * callback against a shared MutableLongState clock and hands the stored SettingsRow to a
 * Function1. Kinds 1 to 4 each build a new ScreenDestination from a Fragment, a Bundle and either
 * a CheckInTransformer or a DensityHolder. Callers must pair each kind with matching argument
 * types, because a mismatch only fails, with ClassCastException, when invoke runs.
 */
package app.ui.compose;


import android.os.Bundle;

import factories.ScreenDestination;

import fragments.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import savedstate.CheckInTransformer;

import scopes.DensityHolder;

public final class FactoryProvider implements Function0 {
    public final int kind;
    public final Object source;
    public final Object payload;
    public final Object extra;

    /**
     * Arguments arrive as source, payload, extra and then kind, and are stored unchanged.
     */
    public FactoryProvider(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.source = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Ignores clicks within a second of the last accepted one
                long currentTimeMillis = System.currentTimeMillis();
                androidx.compose.runtime.MutableLongState throttleClock = (androidx.compose.runtime.MutableLongState) this.source;
                // Example: clock 5000, click at 5600 gives 600, below 1000, so nothing runs and
                // the clock stays; a click at 6000 passes and the clock becomes 6000. The clock is
                // written before the callback, so a call made from inside the callback is already
                // throttled.
                if (currentTimeMillis - throttleClock.getLongValue() >= 1000) {
                    throttleClock.setLongValue(currentTimeMillis);
                    ((Function1) this.payload).invoke((SettingsRow) this.extra);
                }
                // Unit is returned whether the click passed or was dropped.
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 build the same thing with a CheckInTransformer in extra; any kind
                // above 3, or a negative one, reaches the default branch and expects a
                // DensityHolder there.
                Bundle bundle = (Bundle) this.payload;
                Fragment fragment = (Fragment) this.source;
                CheckInTransformer checkInTransformer = (CheckInTransformer) this.extra;
                return new ScreenDestination(fragment, bundle, checkInTransformer);
            case 2:
                Bundle bundle2 = (Bundle) this.payload;
                Fragment fragment2 = (Fragment) this.source;
                CheckInTransformer checkInTransformer2 = (CheckInTransformer) this.extra;
                return new ScreenDestination(fragment2, bundle2, checkInTransformer2);
            case 3:
                Fragment fragment3 = (Fragment) this.source;
                Bundle bundle3 = (Bundle) this.payload;
                DensityHolder densityHolder = (DensityHolder) this.extra;
                return new ScreenDestination(fragment3, bundle3, densityHolder);
            default:
                Fragment fragment4 = (Fragment) this.source;
                Bundle bundle4 = (Bundle) this.payload;
                DensityHolder densityHolder2 = (DensityHolder) this.extra;
                return new ScreenDestination(fragment4, bundle4, densityHolder2);
        }
    }
}
