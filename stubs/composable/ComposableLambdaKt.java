// Compose stand-in: composable.ComposableLambdaKt.composableLambda is rememberComposableLambda (g0.b_2.c) under the readable name the code uses (also imported as ComposableLambdaFactory.create, ComposableLambdas).
package composable;

import androidx.compose.runtime.Composer;
import g0.a_2;
import g0.b_2;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {}

    public static a_2 composableLambda(int key, Object block, Composer composer) {
        return b_2.c(key, block, composer);
    }

    public static a_2 rememberLambda(int key, Object block, Composer composer) {
        return b_2.c(key, block, composer);
    }

    public static a_2 create(int key, Object block, Composer composer) {
        return b_2.c(key, block, composer);
    }
}
