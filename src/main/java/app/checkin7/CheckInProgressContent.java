/*
 * Compose content function for a CheckInProgressFragment whose output depends on kind. Kind 0
 * renders AppHelpers.HomeScreen with four callbacks bound to the fragment. Any other kind wraps a
 * new kind-0 instance in a composable lambda and renders it inside UiUtils.ThemedContent. The
 * outer themed instance and the inner screen instance therefore share one fragment, and both
 * branches skip when the composer allows it.
 */
package app.checkin7;

import com.obrolio.android.home.ui.fragment.CheckInProgressFragment;

import p0.AppCloseAction;
import app.signin.HomeEventCallback;
import app.util2.UiUtils;
import app.helpers.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class CheckInProgressContent implements Function2 {

    /**
     * Picks the branch in invoke: 0 draws the home screen, and every other value draws the themed
     * wrapper.
     */
    public final int kind;
    public final CheckInProgressFragment fragment;

    @Override
    public final Object invoke(Object object, Object obj) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) object;
                // The second argument must be a Number; its int value is the mask tested below.
                int mask = ((Number) obj).intValue();
                ComposerImpl impl;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((mask & 11) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // Each callback is built from the fragment, its class, a method name and that
                    // method's JVM descriptor. The leading 0 or 1 matches the parameter count
                    // shown in the descriptor, for example returnHome takes one event argument.
                    CheckInProgressFragment fragment = this.fragment;
                    AppCloseAction appCloseAction = new AppCloseAction(0, fragment, CheckInProgressFragment.class, "handleCloseApp", "handleCloseApp()V", 0, 1);
                    HomeEventCallback callbackDispatcher = new HomeEventCallback(1, fragment, CheckInProgressFragment.class, "returnHome", "returnHome(Lcom/obrolio/android/home/viewmodel/CheckInProgressEvent$ReturnHome;)V", 0, 16);
                    AppCloseAction appCloseAction2 = new AppCloseAction(0, fragment, CheckInProgressFragment.class, "returnHomeTest", "returnHomeTest()V", 0, 2);
                    HomeEventCallback callbackDispatcher2 = new HomeEventCallback(1, fragment, CheckInProgressFragment.class, "returnToCheckIn", "returnToCheckIn(Lcom/obrolio/android/home/viewmodel/CheckInProgressEvent$ReturnToCheckIn;)V", 0, 17);

                    AppHelpers.HomeScreen(appCloseAction, callbackDispatcher, appCloseAction2, callbackDispatcher2, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) object;
                mask = ((Number) obj).intValue();
                ComposerImpl impl2;
                if ((mask & 11) == 2 && (impl2 = (ComposerImpl) composer2).getSkipping()) {
                    impl2.skipToGroupEnd();
                } else {
                    // The themed body is a new kind-0 instance over the same fragment, so this
                    // branch never builds another themed wrapper.
                    UiUtils.ThemedContent(composable.ComposableLambdaKt.create(850582645, new CheckInProgressContent(this.fragment, 0), composer2), composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }

    public CheckInProgressContent(CheckInProgressFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
