// Stand-in for the minified kotlinx.serialization.internal.EnumsKt: e = createAnnotatedEnumSerializer.
package ld;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;

public final class T {
    private T() {
    }

    /**
     * Passes null for the class annotations, so the enum descriptor carries none of them.
     */
    public static <E extends Enum<E>> KSerializer<E> e(String serialName, E[] values, String[] names, Annotation[][] entryAnnotations) {
        return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, null);
    }
}
