// Compose stand-in: A.U_2 holds merged runtime helpers: q (an impossible when-branch, recorded as an empty group), d (a new remembered MutableInteractionSource), y (close a group, open the next, changed), g, i (append an int or a class name, then the end, and close a toString).
package A;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.NoWhenBranchMatchedException;

public final class U_2 {
    private U_2() {}

    public static NoWhenBranchMatchedException q(Composer composer, int key, boolean isNode) {
        composer.startReplaceGroup(key);
        if (isNode) composer.endNode(); else composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    public static MutableInteractionSource d(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    public static boolean y(Composer composer, boolean isNode, int key, Object value) {
        if (isNode) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.changed(value);
    }

    public static String g(int value, String end, StringBuilder builder) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String i(Class<?> type, StringBuilder builder, String end) {
        builder.append(type.getName());
        builder.append(end);
        return builder.toString();
    }
}
