/*
 * Restart callback that calls ProgressIndicators.CircularProgress again with the stored size,
 * flags, color and modifier.
 */
package app.messagebanner;

import progress.ProgressIndicators;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class FloatArgLambda implements Function2 {
    public final long color;
    public final int flags;
    public final Modifier modifier;
    public final int changed;
    public final float size;

    /**
     * The constructor takes size, changed, flags, color and modifier in the same order
     * CircularProgress takes them, with the composer placed before the modifier there.
     */
    public FloatArgLambda(float f, int i, int i2, long j, Modifier modifier) {
        this.modifier = modifier;
        this.color = j;
        this.size = f;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored changed mask and runs it through updateChangedFlags,
        // while flags is passed as stored.
        ProgressIndicators.CircularProgress(this.size, ComposeUtils.updateChangedFlags(this.changed | 1), this.flags, this.color, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
