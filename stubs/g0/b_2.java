// Compose stand-in: g0.b_2 holds ComposableLambdaKt's rememberComposableLambda (c) and composableLambda (b), returning g0.a_2.
package g0;

import androidx.compose.runtime.Composer;

public final class b_2 {
    private b_2() {}

    /** rememberComposableLambda(key, true, block): the lambda is remembered at this slot and its block updated. */
    public static a_2 c(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        a_2 lambda;
        if (remembered == Composer.Companion.getEmpty()) {
            lambda = new a_2(key, block, true);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (a_2) remembered;
            lambda.update(block);
        }
        return lambda;
    }

    /** composableLambda(composer, key, true, block): as c, inside a group keyed by key. */
    public static a_2 b(Composer composer, int key, Object block) {
        composer.startReplaceableGroup(key);
        a_2 lambda = c(key, block, composer);
        composer.endReplaceableGroup();
        return lambda;
    }
}
