/*
 * Compose content function for a LegacyCheckInProgressFragment whose output depends on kind. Kind
 * 0 renders CheckInScreen.CheckInContent with three callbacks bound to the fragment. Any other
 * kind wraps a new kind-0 instance in a composable lambda inside UiUtils.ThemedContent. Both
 * branches share the same fragment and skip rendering when the composer allows it.
 */
package app.checkin7;

import com.obrolio.android.home.ui.fragment.LegacyCheckInProgressFragment;

import p0.AppCloseAction;
import app.signin.HomeEventCallback;
import app.util2.UiUtils;
import app.checkin.ui2.CheckInScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class LegacyCheckInProgressContent implements Function2 {

    /**
     * Selects the branch: 0 draws the check-in content, and any other value draws the themed
     * wrapper around it.
     */
    public final int kind;
    public final LegacyCheckInProgressFragment fragment;

    @Override
    public final Object invoke(Object object, Object obj) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) object;
                // The second argument must be a Number, or the cast throws.
                int mask = ((Number) obj).intValue();
                ComposerImpl impl;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((mask & 11) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // Each callback is built from the fragment, its class, a method name and the
                    // method's JVM descriptor. The first argument, 0 or 1, equals the parameter
                    // count that descriptor shows.
                    LegacyCheckInProgressFragment fragment = this.fragment;
                    AppCloseAction appCloseAction = new AppCloseAction(0, fragment, LegacyCheckInProgressFragment.class, "handleCloseApp", "handleCloseApp()V", 0, 9);
                    HomeEventCallback callbackDispatcher = new HomeEventCallback(1, fragment, LegacyCheckInProgressFragment.class, "returnHome", "returnHome(Lcom/obrolio/android/home/viewmodel/LegacyCheckInProgressEvent$ReturnHome;)V", 0, 22);
                    HomeEventCallback callbackDispatcher2 = new HomeEventCallback(1, fragment, LegacyCheckInProgressFragment.class, "returnToCheckIn", "returnToCheckIn(Lcom/obrolio/android/home/viewmodel/LegacyCheckInProgressEvent$ReturnToCheckIn;)V", 0, 23);

                    // This screen takes three callbacks instead of four, with close, return home
                    // and return to check-in in that order.
                    CheckInScreen.CheckInContent(appCloseAction, callbackDispatcher, callbackDispatcher2, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) object;
                mask = ((Number) obj).intValue();
                ComposerImpl impl2;
                if ((mask & 11) == 2 && (impl2 = (ComposerImpl) composer2).getSkipping()) {
                    impl2.skipToGroupEnd();
                } else {
                    // Nests a kind-0 instance over the same fragment, so the themed wrapper is
                    // built only once per invocation.
                    UiUtils.ThemedContent(composable.ComposableLambdaKt.create(1377027605, new LegacyCheckInProgressContent(this.fragment, 0), composer2), composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }

    public LegacyCheckInProgressContent(LegacyCheckInProgressFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
