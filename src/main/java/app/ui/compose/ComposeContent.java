/*
 * Holds the composable bodies of several screens in one Function2 that takes a Composer and an int
 * of change flags, with kind choosing the body. Kind 0 shows account content from an AccountState,
 * 1 a continue control for completing a profile, 2 a display settings app bar, 3 a navigating
 * fragment's content from a MutableState, 4 animated content shown while a String is non-empty, 5
 * a metadata app bar, and any other kind a check-in control for the entry form. Each body casts
 * first and second to the types it needs, so the objects given to the constructor must match the
 * kind or invoke throws ClassCastException.
 */
package app.ui.compose;

import A.j_2;


import account.profile.CardContentLambda;
import account.profile.CompleteProfileContentState;

import app.holder.ConstrainBinder;
import app.signin.CompleteProfileNavAction;
import app.signin2.AccountState;
import app.signin2.CompleteProfileState;
import app.ui.actions.ScreenBackAction;
import app.ui.base.NavigatingComposeFragment;
import app.ui.screen.ScrollHeightProvider;
import app.text.StringText;
import app.util2.ContentScreen;
import app.util4.UiHelpers;
import app.util5.AppUtils;
import app.checkin7.TaldaviaEntryFormFragmentAction;
import app.checkin8.TaldaviaEntryFormState;

import com.obrolio.android.R;
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment;
import com.obrolio.android.account.ui.fragment.DisplaySettingsFragment;
import com.obrolio.android.app.ui.fragment.MetadataFragment;
import com.obrolio.android.core.ui.util.ResText;
import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContent implements Function2 {

    /**
     * Selects the body in invoke; values 0 to 5 each have their own branch and any other value
     * falls through to the entry form branch.
     */
    public final int kind;
    /**
     * first and second have no fixed type; each branch casts them, for example kind 1 expects a
     * CompleteProfileState and a CompleteProfileFragment.
     */
    public final Object first;
    public final Object second;

    /**
     * Parameters come in the order first, kind, second, unlike the field order, so new
     * ComposeContent(state, 1, fragment) sets first to state and kind to 1.
     */
    public ComposeContent(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    // Each case skips its content when the composer reports that nothing changed.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // 0xb keeps bits 0, 1 and 3 of the flags, and skipping needs them to equal exactly
                // 2: flags of 2 or 6 can skip, while 3 or 10 always compose, and even a match
                // skips only while the composer is skipping.
                if ((intValue & 0xb) == 2 && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                } else {
                    // first must be an AccountState, whose binder is passed here, and second the
                    // x3.a_2 value handed in alongside it.
                    UiHelpers.Content((x3.a_2) this.second, ((AccountState) this.first).binder, ContentScreen.shadow(k0.l.a, 3, null, 30), androidx.compose.foundation.layout.b_2.c(0.0f, 0.0f, 0.0f, 25, 7), composer, 3456, 0);
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 0xb) == 2 && ((androidx.compose.runtime.Composer) composer2).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
                } else {
                    ResText resText = new ResText(R.string.action_continue);
                    // The enabled and submitting flags passed below both come from this
                    // contentState; second must be the CompleteProfileFragment that the kind 5
                    // CompleteProfileNavAction receives.
                    CompleteProfileContentState contentState = ((CompleteProfileState) this.first).contentState;
                    com.bumptech.glide.d_2.j(resText, new CompleteProfileNavAction((CompleteProfileFragment) this.second, 5), androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c(k0.l.a, 1.0f), 24), null, 0L, 0.0f, contentState.submitButtonEnabled, contentState.isSubmitting, null, composer2, 384, 312);
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 0xb) == 2 && ((androidx.compose.runtime.Composer) composer3).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer3).skipToGroupEnd();
                } else {
                    // Target elevation is 0 while the ScrollState value read through a.g() is 0,
                    // and 4 for any other value, so a reading of 120 gives 4; the State returned
                    // here holds a Dp.
                    androidx.compose.runtime.State elevationState = j_2.a(((androidx.compose.foundation.ScrollState) this.first).a.g() == 0 ? 0 : 4, null, "appBarElevation", composer3, 384, 10);
                    androidx.compose.ui.Modifier modifier = ContentScreen.shadow(k0.l.a, ((androidx.compose.ui.unit.Dp) elevationState.getValue()).getValue(), null, 30);
                    ResText resText2 = new ResText(R.string.app_displaySettingsTitle);
                    // The description is resolved from its string resource during composition,
                    // while the title stays a ResText.
                    StringText description = AppUtils.toTextValue(UiHelpers.getStringResource(composer3, R.string.app_displaySettingsNavButtonDescription));
                    com.bumptech.glide.c_2.j(new ScreenBackAction(2, (DisplaySettingsFragment) this.second), description, modifier, 0L, null, 0L, resText2, 0, 0L, null, composer3, 0, 952);
                }
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 0xb) == 2 && ((androidx.compose.runtime.Composer) composer4).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer4).skipToGroupEnd();
                } else {
                    // Reading the MutableState inside this composable body ties the content to
                    // that state, so a new value makes Compose run this body again and pass the
                    // new value to the fragment's Content.
                    Object value = ((androidx.compose.runtime.MutableState) this.second).getValue();
                    ((NavigatingComposeFragment) this.first).Content(value, composer4);
                }
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 0xb) == 2 && ((androidx.compose.runtime.Composer) composer5).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer5).skipToGroupEnd();
                } else {
                    // Visibility is true only for a non-empty String in first, so an empty string
                    // hides the content; the Function1 in second is wrapped in a kind 1
                    // CardContentLambda for the content shown.
                    androidx.compose.animation.a_2.d(((String) this.first).length() > 0, null, ui.animation.G_2.d(null, 3), ui.animation.G_2.e(null, 3), null, g0.b_2.c(-138950721, new CardContentLambda(1, (Function1) this.second), composer5), composer5, 200064, 18);
                }
                return Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 0xb) == 2 && ((androidx.compose.runtime.Composer) composer6).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer6).skipToGroupEnd();
                } else {
                    // Same rule as kind 2: an elevation of 0 while the scroll value is 0, and 4
                    // for any other value.
                    float f = ((androidx.compose.foundation.ScrollState) this.first).a.g() == 0 ? 0 : 4;
                    androidx.compose.runtime.State elevationState2 = j_2.a(f, null, "appBarElevation", composer6, 384, 10);
                    k0.l companion = k0.l.a;
                    androidx.compose.runtime.Composer composerImpl6 = (androidx.compose.runtime.Composer) composer6;
                    // This group must be closed by endReplaceGroup below whichever way the
                    // remember check goes, so the composer's group nesting stays balanced.
                    composerImpl6.startReplaceGroup(1903706743);
                    // Remembered provider, recreated when the elevation state changes.
                    boolean changed = composerImpl6.changed(elevationState2);
                    Object remembered = composerImpl6.rememberedValue();
                    // A new ScrollHeightProvider is built and stored when the elevation State
                    // differs from the one recorded last time or the slot holds Y.k.a; otherwise
                    // the stored one is reused, so the modifier keeps the same Function0 across
                    // recompositions.
                    if (changed || remembered == Y.k.a) {
                        remembered = new ScrollHeightProvider(elevationState2, 4);
                        composerImpl6.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composerImpl6.endReplaceGroup();
                    // The remembered Function0 is passed to app.airship.AppUtils.shadow with
                    // k0.l.a, and second must be the MetadataFragment for the kind 16 back action.
                    ConstrainBinder.Content(app.airship.AppUtils.shadow(companion, function0), new ScreenBackAction(16, (MetadataFragment) this.second), composerImpl6, 0);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 0xb) == 2 && ((androidx.compose.runtime.Composer) composer7).getSkipping()) {
                    ((androidx.compose.runtime.Composer) composer7).skipToGroupEnd();
                } else {
                    ResText resText3 = new ResText(R.string.app_taldaviaEntryFormCheckInButton);
                    // first must be a TaldaviaEntryFormState and second a
                    // TaldaviaEntryFormFragment; the state's isSubmitEnabled and isLoading fill
                    // the two boolean arguments below.
                    TaldaviaEntryFormState taldaviaEntryFormState = (TaldaviaEntryFormState) this.first;
                    boolean isSubmitEnabled = taldaviaEntryFormState.isSubmitEnabled;
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.c_2.c(k0.l.a, 1.0f);
                    // 16 fills three of the four float arguments after fillWidth, the second being
                    // 0, and 2 is the final int.
                    float f2 = 16;
                    com.bumptech.glide.d_2.j(resText3, new TaldaviaEntryFormFragmentAction((TaldaviaEntryFormFragment) this.second, 2), androidx.compose.foundation.layout.b_2.l(fillWidth, f2, 0.0f, f2, f2, 2), null, 0L, 0.0f, isSubmitEnabled, taldaviaEntryFormState.isLoading, null, composer7, 0, 312);
                }
                return Unit.INSTANCE;
        }
    }
}
