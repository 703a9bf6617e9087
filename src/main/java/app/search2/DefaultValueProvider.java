/*
 * Zero-argument factory whose kind, fixed at construction, picks which default value invoke
 * returns. Kinds 0–4 and 6–8 return Unit, and kind 5 returns the LegacyCheckInState serializer.
 * Kinds 9–20 call Y.d_2 with a null, false, zero or empty-text seed. Kinds 21–25 build colour and
 * style defaults, 22 and 27 return the result of Wc.I_2.b, and 26 returns a boxed 1.0f. Any other
 * kind, including negative values, falls through to FieldError.create().
 */
package app.search2;

import accentcolors.AccentColors;
import app.checkin.state.LegacyCheckInState;
import com.obrolio.android.ObroLioApp;
import com.obrolio.android.core.ui.xml.view.InputFieldView;
import contentcolors.ContentColors;
import styles.StyleDefaults;
import theme.ColorDefaults;
import theme.Palette;
import app.util5.AppUtils;
import app.core2.FieldError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: 
                return Unit.INSTANCE;
            case 1: 
                return Unit.INSTANCE;
            case 2: 
                return Unit.INSTANCE;
            case 3: 
                return Unit.INSTANCE;
            case 4: 
                return Unit.INSTANCE;
            case 5: 
                return LegacyCheckInState.serializer();
            case 6: 
                return Unit.INSTANCE;
            case 7: 
                return Unit.INSTANCE;
            case 8: 
                return Unit.INSTANCE;
            case 9: 
                // Kinds 9, 10 and 15 pass a null initial value together with Y.T.i.
                return Y.d_2.P(null, Y.T.i);
            case 10: 
                return Y.d_2.P(null, Y.T.i);
            case 11: 
                // Kinds 11 and 12 seed Y.d_2.M with 0.0f.
                return Y.d_2.M(0.0f);
            case 12: 
                return Y.d_2.M(0.0f);
            case 13: 
                // Kinds 13, 14, 16, 18 and 19 share a false seed.
                return Y.d_2.P(Boolean.FALSE, Y.T.i);
            case 14: 
                return Y.d_2.P(Boolean.FALSE, Y.T.i);
            case 15: 
                return Y.d_2.P(null, Y.T.i);
            case 16: 
                return Y.d_2.P(Boolean.FALSE, Y.T.i);
            case 17: 
                // Kinds 17 and 20 start from the text value of an empty string.
                return Y.d_2.P(AppUtils.toTextValue(""), Y.T.i);
            case 18: 
                return Y.d_2.P(Boolean.FALSE, Y.T.i);
            case 19: 
                return Y.d_2.P(Boolean.FALSE, Y.T.i);
            case 20: 
                return Y.d_2.P(AppUtils.toTextValue(""), Y.T.i);
            case 21: 
                return ColorDefaults.create();
            case 22: {
                // Reading the companions forces their classes to be initialised first.
                InputFieldView.Companion.getClass();
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Wc.U_2.a;
                // Only the cd.m_2.a value is passed to Wc.I_2.b. The dispatcher read just above is
                // not used.
                return Wc.I_2.b(cd.m_2.a);
            }
            case 23: {
                // All fourteen slots are filled from Palette fields. Background, onSecondary and
                // other entries are repeated across several slots.
                return new ContentColors(Palette.primary, Palette.onPrimary, Palette.secondary, Palette.onSecondary, Palette.background, Palette.background, Palette.onBackground, Palette.onSecondary, Palette.onSecondary, Palette.background, Palette.background, Palette.background, Palette.surface, Palette.onSurface);
            }
            case 24: {
                return StyleDefaults.create();
            }
            case 25: {
                // Seven Palette fields are passed in this order: error, primary, background,
                // onSecondary, onError, secondary, outline.
                return new AccentColors(Palette.error, Palette.primary, Palette.background, Palette.onSecondary, Palette.onError, Palette.secondary, Palette.outline);
            }
            case 26: {
                return 1.0f;
            }
            case 27: {
                ObroLioApp.Companion.getClass();
                // Each call of kind 27 makes a new job from Wc.I_2.d().
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = Wc.U_2.b;
                kotlinx.coroutines.CompletableJob job = Wc.I_2.d();
                // getClass() on the dispatcher throws NullPointerException here if the static
                // field is still null, before it is combined with the job.
                ioDispatcher.getClass();
                // The job and dispatcher go to kotlin.coroutines.f_2.c, and that result goes to
                // Wc.I_2.b.
                return Wc.I_2.b(kotlin.coroutines.f_2.c(job, ioDispatcher));
            }
            default: {
                return FieldError.create();
            }
        }
    }
}
