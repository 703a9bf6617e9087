/*
 * Composable body of a button drawn with com.bumptech.glide.d_2.c whose colors follow a Boolean
 * state that is read on every run. When the state is true, the second color slot takes the theme's
 * error color; otherwise it takes the disabled color. The content and onSurface theme colors fill
 * the other slots. The button uses fixed padding, a rounded shape with the same corner size on all
 * four corners, and the shared ExpandLambdas.expandLambda as its inner content. The stored
 * onClick, modifier, color, content and enabled flag are passed along.
 */
package app.messagebanner;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import app.dispatch.ButtonPadding;
import app.search2.ExpandLambdas;
import app.sync.coroutines.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import shape.PercentCorner;
import shape.RoundedShape;
import androidx.compose.ui.Modifier;

public final class FavoriteButtonLambda implements Function2 {
    public final long color;
    public final Function0 onClick;
    public final boolean enabled;
    public final AppContext content;
    public final Modifier modifier;
    /**
     * Must hold a Boolean, because the value is cast and unboxed on each run, so null or any other
     * type throws.
     */
    public final androidx.compose.runtime.State selectedState;

    public FavoriteButtonLambda(Function0 function0, Modifier modifier, long j, AppContext appCont, boolean z, androidx.compose.runtime.State composerStateBridge) {
        g0.a_2 lambda = ExpandLambdas.expandLambda;
        this.onClick = function0;
        this.modifier = modifier;
        this.color = j;
        this.content = appCont;
        this.enabled = z;
        this.selectedState = composerStateBridge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Reading the state inside the body ties this body's re-run to changes of that state.
            boolean booleanValue = (Boolean) this.selectedState.getValue();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-1512431932);
            PaddingValues paddingValues = ButtonDefaults.defaultPadding;
            long j = com.bumptech.glide.d_2.H(composerImpl).contentColor;
            long errorColor;
            if (booleanValue) {
                // Each branch opens its own replace group with a distinct key, so the two color
                // lookups are tracked separately. The single endReplaceGroup after the branch
                // closes whichever group was opened.
                composerImpl.startReplaceGroup(396383275);
                errorColor = com.bumptech.glide.d_2.H(composerImpl).errorColor;
            } else {
                composerImpl.startReplaceGroup(396384676);
                errorColor = com.bumptech.glide.d_2.H(composerImpl).disabledColor;
            }
            composerImpl.endReplaceGroup();
            // Content color fills the first and third slots, the chosen error or disabled color
            // fills the second, and onSurface fills the fourth.
            ButtonColors buttonColors = ButtonDefaults.colors(j, errorColor, com.bumptech.glide.d_2.H(composerImpl).contentColor, com.bumptech.glide.d_2.H(composerImpl).onSurfaceColor, composerImpl);
            composerImpl.endReplaceGroup();
            ButtonPadding outline32 = ButtonDefaults.padding(12, 12, 14);
            // One corner size object is shared by all four corners of the shape.
            PercentCorner cornerSize = new PercentCorner(100);
            RoundedShape corner = new RoundedShape(cornerSize, cornerSize, cornerSize, cornerSize);
            g0.a_2 expandLambda = ExpandLambdas.expandLambda;
            // expandLambda is the inner content whatever the state is, so only the colors change
            // with the state.
            com.bumptech.glide.d_2.c(onClick, modifier, null, buttonColors, color, outline32, null, content, enabled, corner, expandLambda, composer, 12582912, 0, 68);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
