// Compose stand-in: x7.f_2.h is the body of Updater.set(compositeKeyHash, block): records the hash and applies it to the current node.
package x7;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class f_2 {
    private f_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void h(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }
}
