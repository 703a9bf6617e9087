/*
 * Composable bodies for the home screen, selected by kind. Any kind other than 0 wraps a new
 * kind-0 instance for the same fragment in UiUtils.ThemedContent. Kind 0 observes navigation
 * destinations and then renders HomeScreenKt.HomeContent. It passes callbacks bound to the
 * fragment's methods, together with the fragment's view model. Both bodies skip their work when
 * the changed flags and the composer allow it, and return Unit either way.
 */
package app.checkin7;

import app.ui.screen.ActionLambda;
import app.signin.HomeEventCallback;
import H7.FragmentFunctionReference;
import M5.UiUtils;
import com.obrolio.android.home.ui.fragment.HomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.checkin.ui2.HomeScreenKt;
import p0.AppCloseAction;
import app.checkin8.HomeViewModel;
import app.security.UiSupport;

public final class HomeContentLambda implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    /**
     * Receives every callback built in kind 0, and supplies the navigation controller and the view
     * model.
     */
    public final HomeFragment fragment;

    public HomeContentLambda(HomeFragment homeFragment0, int v) {
        this.kind = v;
        this.fragment = homeFragment0;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // invoke receives the Composer as its first argument and the changed flags as an Integer
        // second; both branches cast them the same way.
        switch(this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer)object0;
                androidx.compose.runtime.Composer composerImpl0;
                // Skips the content when nothing changed and the composer allows skipping
                if((((Number)object1).intValue() & 11) == 2 && (composerImpl0 = (androidx.compose.runtime.Composer)composer0).getSkipping()) {
                    composerImpl0.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ActionLambda actionLambda0 = new ActionLambda(3, this.fragment);
                // Destination observation runs before HomeContent within the same composition,
                // using the fragment's navigation controller.
                UiSupport.observeDestinations(this.fragment.getNavigationManager().getNavController(), actionLambda0, composer0, 8);
                HomeFragment homeFragment0 = this.fragment;
                // Each callback names a fragment method together with its JVM descriptor. Renaming
                // a method or changing its parameters requires updating the matching string pair
                // here, or the reference will no longer describe that method.
                HomeScreenKt.HomeContent(new FragmentFunctionReference(2, this.fragment, HomeFragment.class, "showCheckIn", "showCheckIn(Lcom/obrolio/android/core/model/webservices/result/Salon;Lcom/obrolio/android/core/model/analytics/CheckedInSource;)V", 0, 22), new AppCloseAction(0, homeFragment0, HomeFragment.class, "showFeedbackForm", "showFeedbackForm()V", 0, 5), (kotlin.jvm.functions.Function1) new HomeEventCallback(1, homeFragment0, HomeFragment.class, "showImportantInformation", "showImportantInformation(Lcom/obrolio/android/core/model/webservices/result/OpModsResult;)V", 0, 20), new AppCloseAction(0, homeFragment0, HomeFragment.class, "showNotification", "showNotification()V", 0, 6), new AppCloseAction(0, homeFragment0, HomeFragment.class, "showNotificationsRequest", "showNotificationsRequest()V", 0, 7), new AppCloseAction(0, homeFragment0, HomeFragment.class, "showReminderFeedbackCustomTab", "showReminderFeedbackCustomTab()V", 0, 8), (kotlin.jvm.functions.Function1) new HomeEventCallback(1, homeFragment0, HomeFragment.class, "showReminderPeriodBottomSheet", "showReminderPeriodBottomSheet(Lcom/obrolio/android/core/model/home/ReminderPeriodType;)V", 0, 21), new SalonDetailsSelectedLambda(3, 0, HomeFragment.class, homeFragment0, "showSalonDetails", "showSalonDetails(ILcom/obrolio/android/core/model/webservices/result/Salon;Lcom/obrolio/android/core/model/analytics/SalonDetailsSource;)V"), new AppCloseAction(0, homeFragment0, HomeFragment.class, "showSearchList", "showSearchList()V", 0, 3), (kotlin.jvm.functions.Function1) new HomeEventCallback(1, homeFragment0, HomeFragment.class, "showSearchMap", "showSearchMap(Lcom/obrolio/android/core/model/analytics/SearchSource;)V", 0, 18), (kotlin.jvm.functions.Function1) new HomeEventCallback(1, homeFragment0, HomeFragment.class, "showSignUp", "showSignUp(Lcom/obrolio/android/core/model/home/SignUpFeature;)V", 0, 19), new AppCloseAction(0, homeFragment0, HomeFragment.class, "showTaldaviaGate", "showTaldaviaGate()V", 0, 4), new FragmentFunctionReference(2, homeFragment0, HomeFragment.class, "showWaitList", "showWaitList(ILjava/util/List;)V", 0, 21), homeFragment0.getViewModel(), null, composer0, 0, 0, 0x4000);
                return Unit.INSTANCE;
            }
            // Outer body: it provides the theme and places the kind-0 body inside it, so the home
            // content renders within ThemedContent.
            default: {
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)object0;
                androidx.compose.runtime.Composer composerImpl1;
                // Same skip rule as kind 0. With changed = 2, 2 & 11 = 2, so getSkipping decides.
                // With changed = 3, 3 & 11 = 3, so the content is always emitted.
                if((((Number)object1).intValue() & 11) == 2 && (composerImpl1 = (androidx.compose.runtime.Composer)composer1).getSkipping()) {
                    composerImpl1.skipToGroupEnd();
                }
                else {
                    // The inner lambda is a kind-0 copy sharing this fragment, so both bodies act
                    // on the same fragment instance.
                    UiUtils.ThemedContent(g0.b_2.c(1599183305, new HomeContentLambda(this.fragment, 0), composer1), composer1, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
