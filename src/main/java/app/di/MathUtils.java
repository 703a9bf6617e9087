/*
 * Small static helpers: arithmetic and hash-combining formulas, StringBuilder appends that return
 * the whole text, a DoubleCheck-wrapped SwitchingProvider factory and a Compose composer step.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public abstract class MathUtils {
    public static final float lerp(float f, float f2, float f3, float f4) {
        // Computes (f - f2) * f3 + f4; for example f=5, f2=1, f3=2, f4=3 gives 4*2+3 = 11.
        return ((f - f2) * f3) + f4;
    }

    public static final int hashFloatInt(float f, int i, int i2) {
        // Float.hashCode is the float's bit pattern as an int, so 0.0f and -0.0f hash differently;
        // an overflowing product wraps silently.
        return (Float.hashCode(f) + i) * i2;
    }

    public static final int hashLongInt(int i, int i2, long j) {
        // Long.hashCode folds the high 32 bits into the low ones with XOR before the add and the
        // multiply.
        return (Long.hashCode(j) + i) * i2;
    }

    public static final int hashBoolInt(int i, boolean z, int i2) {
        // With i=0 and i2=31, true gives (1231+0)*31 = 38161 and false gives 1237*31 = 38347.
        return (Boolean.hashCode(z) + i) * i2;
    }

    /**
     * Mutates sb and returns all of its text so far, not just the appended part; for example "x="
     * plus 1.5f and ';' returns "x=1.5;".
     */
    public static String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static final String appendBoolChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Each call wraps a new SwitchingProvider in its own DoubleCheck, so two calls with the same
     * index give two separately cached instances.
     */
    public static Provider factoryFor(AppComponent appComponent, int i) {
        SwitchingProvider creator = new SwitchingProvider(appComponent, i);
        return DoubleCheck.provider(creator);
    }

    /**
     * Remembers the key, then applies the node update with it.
     */
    public static void applyLayout(int i, androidx.compose.runtime.Composer groupComposer, int i2, kotlin.jvm.functions.Function2 nodeUpdater) {
        groupComposer.updateRememberedValue(Integer.valueOf(i));
        groupComposer.apply(Integer.valueOf(i), nodeUpdater);
    }
}
