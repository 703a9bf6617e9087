/*
 * Composable body that draws a button through com.bumptech.glide.d_2.c using the captured click
 * handler, modifier, color, enabled flag and the value stored in shape. It takes the button colors
 * from the theme object returned by com.bumptech.glide.d_2.H. It also adjusts the modifier with
 * verticalPadding and builds padding from tabPadding. A SelectedContentLambda built from the
 * selected flag and the stored content becomes the button's inner content.
 */
package app.messagebanner;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import app.dispatch.ButtonPadding;
import composable.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public final class ButtonLambda implements Function2 {
    public final Function0 onClick;
    public final androidx.compose.ui.graphics.ColorFilter shape;
    public final g0.a_2 content;
    public final Modifier modifier;  
    public final float tabPadding;
    public final long color;  
    public final float verticalPadding;
    public final boolean enabled;
    public final boolean selected;

    public ButtonLambda(float f, Modifier modifier, float f2, Function0 function0, long j, boolean z, androidx.compose.ui.graphics.ColorFilter colorFilter2, boolean z2, g0.a_2 lambdaImpl) {
        this.tabPadding = f;
        this.modifier = modifier;
        this.verticalPadding = f2;
        this.onClick = function0;
        this.color = j;
        this.enabled = z;
        this.shape = colorFilter2;
        this.selected = z2;
        this.content = lambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the mask's bits under 11 equal 2 and the composer is
        // skipping. For example, a mask of 2 may skip, while 3 always runs.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Builds variant 0 of SelectedContentLambda, so the inner content is built from
            // selected and the content lambda.
            g0.a_2 lambdaImpl = ComposableLambdaKt.composableLambda(-897507121, new SelectedContentLambda(this.selected, this.content, 0), composer);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The theme color reads are wrapped in their own replace group, which is closed right
            // after the colors are built, so they form one unit for the runtime.
            composerImpl.startReplaceGroup(-593343948);
            PaddingValues paddingValues = ButtonDefaults.defaultPadding;
            long j = com.bumptech.glide.d_2.H(composerImpl).primaryColor;
            long j2 = com.bumptech.glide.d_2.H(composerImpl).secondaryColor;
            // The primary and secondary theme colors go in the first and third slots, and the
            // surface color goes in both the second and fourth.
            ButtonColors colors = ButtonDefaults.colors(j, com.bumptech.glide.d_2.H(composerImpl).surfaceColor, j2, com.bumptech.glide.d_2.H(composerImpl).surfaceColor, composerImpl);
            composerImpl.endReplaceGroup();
            // tabPadding is the first argument, with fixed values 0 and 30 after it.
            ButtonPadding buttonPadding = ButtonDefaults.padding(this.tabPadding, 0.0f, 30);
            // The modifier is first adjusted with verticalPadding through c_2.b, and then it is
            // passed together with the colors, color, padding, enabled flag, shape and inner
            // content.
            com.bumptech.glide.d_2.c(this.onClick, androidx.compose.foundation.layout.c_2.b(this.modifier, 0.0f, this.verticalPadding, 1), null, colors, this.color, buttonPadding, null, null, this.enabled, this.shape, lambdaImpl, composer, 0, 6, 196);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
