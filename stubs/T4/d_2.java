// Stand-in for the minified merged static helpers T4.d_2 (enum entries, packed float pairs, dimensionResource, checkState, a string preference); each hands on to the real code.
package T4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class d_2 {
    private d_2() {}

    /** kotlin.enums.enumEntries(values()), as the minified EnumEntries (Fc.a_2) that Java callers declare */
    public static <E extends Enum<E>> Fc.a_2<E> z(E[] values) {
        return new Fc.b_2<>(values);
    }

    /** Packs two floats the way Compose's Offset/Size/DpSize do: first in the high 32 bits. */
    private static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    /** DpSize(width, height) */
    public static long b(float width, float height) {
        return pack(width, height);
    }

    /** Offset(x, y) */
    public static long g(float x, float y) {
        return pack(x, y);
    }

    /** dimensionResource(id) in Dp */
    public static float y(Composer composer, int id) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }

    /** Preconditions.checkState(expression, message) */
    public static void s(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** Stores a string in the preference data's SharedPreferences (a null value removes the key). */
    public static void l(B2.j_2 preferences, String key, String value) {
        preferences.c().edit().putString(key, value).apply();
    }
}
