// Compose stand-in: runtime.EmptyComposerSlot holds the composer's empty-slot marker (Composer.Empty) and the app's state policy (structuralEqualityPolicy) under the readable names the code uses (also imported as Composers, ComposerCompanion, ComposerEmpty, Markers, Marker, SlotMarker, compose.ComposerValues).
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

@SuppressWarnings("rawtypes")
public final class EmptyComposerSlot {
    private EmptyComposerSlot() {}

    public static final Object empty = Composer.Companion.getEmpty();
    public static final Object EMPTY = empty;
    public static final Object value = empty;

    public static final SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
    public static final SnapshotMutationPolicy DEFAULT_POLICY = policy;
    public static final SnapshotMutationPolicy equalityPolicy = policy;
    public static final SnapshotMutationPolicy STATE_POLICY = policy;
}
