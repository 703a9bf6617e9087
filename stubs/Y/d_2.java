// Compose stand-in: Y.d_2 holds the merged runtime helpers the lowered code calls; each hands on to real Compose.
package Y;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class d_2 {
    private d_2() {}

    /** Updater.set: applies block to the current node when value is new or the node is being inserted. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void W(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** updateChangedFlags */
    public static int b0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value, policy) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> MutableState<T> P(T value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static androidx.compose.runtime.MutableLongState O(long value) {
        return SnapshotLongStateKt.mutableLongStateOf(value);
    }

    public static androidx.compose.runtime.MutableFloatState M(float value) {
        return PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    public static androidx.compose.runtime.MutableIntState N(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** derivedStateOf(calculation) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State G(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** LaunchedEffect(key, block) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void g(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void h(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** LaunchedEffect(*keys, block) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void i(Object[] keys, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }

    /** stateFlow.collectAsState() */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State x(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** the scope rememberCoroutineScope remembers */
    public static CoroutineScope B(CoroutineContext context, Composer composer) {
        // Nothing is remembered here: each call builds a new scope from the context and composer,
        // and nothing here cancels it when the composition leaves. Unlike rememberCoroutineScope,
        // the caller must keep one scope per composition itself.
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    /** rememberUpdatedState(value); the state it remembers is a MutableState, as the app holds it */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static MutableState S(Object value, Composer composer) {
        return (MutableState) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
