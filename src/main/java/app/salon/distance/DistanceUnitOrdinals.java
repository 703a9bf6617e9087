/*
 * Fills a static array, sized to the number of SalonDistance.DistanceUnit constants, with case
 * index 1 at the KILOMETERS ordinal and 2 at the MILES ordinal. Any other constant's slot stays 0.
 */
package app.salon.distance;

import com.obrolio.android.core.model.webservices.result.SalonDistance;

/** Switch-case indexes for [SalonDistance.DistanceUnit], keyed by ordinal. */
public abstract class DistanceUnitOrdinals {

    public static final int[] $SwitchMap$com$obrolio$android$core$model$webservices$result$SalonDistance$DistanceUnit;

    static {
        int[] mapping = new int[SalonDistance.DistanceUnit.values().length];
        try {
            // A NoSuchFieldError from a constant absent at run time is swallowed, leaving that
            // slot at 0 and the other assignment intact.
            mapping[SalonDistance.DistanceUnit.KILOMETERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SalonDistance.DistanceUnit.MILES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obrolio$android$core$model$webservices$result$SalonDistance$DistanceUnit = mapping;
    }
}
