/*
 * Restart lambda that Compose calls to re-run a composable with the arguments captured at its
 * first call: kind 0 re-invokes SurfaceLayout.Surface, and any other kind re-invokes
 * TextStyleLayout.ProvideTextStyle.
 */
package app.compose.ui;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import app.reflect.internal.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda extends LambdaBase implements Function2 {
    /**
     * Chosen by the caller; SurfaceLayout.Surface passes 0.
     */
    public final int kind;
    public final long color;
    public final TextStyle modifier;
    public final Function2 content;
    public final int changed;

    public RecomposeLambda(long color, TextStyle modifier, Function2 content, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.color = color;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ((Number)flagsArg).intValue();
                // The incoming flags argument is only unboxed; what the call receives is the
                // captured changed flags with the lowest bit set, passed through
                // updateChangedFlags.
                SurfaceLayout.Surface(color, modifier, content, composer, runtime.ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                ((Number)flagsArg).intValue();
                TextStyleLayout.ProvideTextStyle(color, modifier, content, composer, runtime.ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
