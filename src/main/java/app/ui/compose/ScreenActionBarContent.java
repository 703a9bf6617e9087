/*
 * Renders a form screen's submit button as a composable function of the Composer and its change
 * flags. Both cases build a string-resource label, read the enabled and in-progress flags from the
 * state held in first, and pass them with a click action bound to the fragment in second to the
 * same button call. They differ in label, state type, padding and action.
 */
package app.ui.compose;

import account.profile.CompleteProfileContentState;

import app.signin.CompleteProfileNavAction;
import app.signin2.CompleteProfileState;
import app.checkin7.TaldaviaEntryFormFragmentAction;
import app.checkin8.TaldaviaEntryFormState;

import com.obrolio.android.R;
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment;
import com.obrolio.android.core.ui.util.ResText;
import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The submit button of a form screen: kind 1 the complete-profile continue button, any other kind
 * the sweepstakes form's check-in button. first and second are the screen's state and fragment.
 */
public final class ScreenActionBarContent implements Function2 {

    /**
     * Picks the branch in invoke; only 1 is distinct, and every other value takes the sweepstakes
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The constructor takes the state first and the kind second, unlike the field order.
     */
    public ScreenActionBarContent(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    // Each case skips its content when the composer reports that nothing changed.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 0xb) == 2 && ((androidx.compose.runtime.Composer) composer2).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
                } else {
                    ResText resText = new ResText(R.string.action_continue);
                    // The button's enabled and submitting flags come from the nested content
                    // state, not from the screen state itself.
                    CompleteProfileContentState contentState = ((CompleteProfileState) this.first).getCompleteProfileContentState();
                    com.bumptech.glide.d_2.j(resText, new CompleteProfileNavAction((CompleteProfileFragment) this.second, 5), androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c(k0.l.a, 1.0f), 24), null, 0L, 0.0f, contentState.getSubmitButtonEnabled(), contentState.isSubmitting(), null, composer2, 384, 312);
                }
                return Unit.INSTANCE;
            // Any kind but 1, including an unexpected one, draws the sweepstakes form's check-in
            // button.
            default:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 0xb) == 2 && ((androidx.compose.runtime.Composer) composer7).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer7).skipToGroupEnd();
                } else {
                    ResText resText3 = new ResText(R.string.app_taldaviaEntryFormCheckInButton);
                    TaldaviaEntryFormState taldaviaEntryFormState = (TaldaviaEntryFormState) this.first;
                    // This holds only when EmailTransformerHolder.getEmailData found all four
                    // contact fields valid and the rules accepted.
                    boolean isSubmitEnabled = taldaviaEntryFormState.isSubmitEnabled();
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.c_2.c(k0.l.a, 1.0f);
                    float f2 = 16;
                    // The loading flag mirrors InternalState4.isSubmitting through getEmailData,
                    // so the button follows a submission in progress.
                    com.bumptech.glide.d_2.j(resText3, new TaldaviaEntryFormFragmentAction((TaldaviaEntryFormFragment) this.second, 2), androidx.compose.foundation.layout.b_2.l(fillWidth, f2, 0.0f, f2, f2, 2), null, 0L, 0.0f, isSubmitEnabled, taldaviaEntryFormState.isLoading(), null, composer7, 0, 312);
                }
                return Unit.INSTANCE;
        }
    }
}
