/*
 * Builds, once at class load, an int table indexed by SalonStatus2 ordinal that gives each status
 * a case number from 1 to 3.
 */
package app.analytics.source;

// Maps each status to its case index for switches over SalonStatus2.
public abstract class StatusSwitchMap {
    /**
     * With ordinals CLOSED 0, NEGATIVE 1 and POSITIVE 2, the table is {1, 3, 2}, so NEGATIVE looks
     * up slot 1 and gets 3.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SalonStatus2.values().length];
        // If a constant is missing at run time, NoSuchFieldError is caught, its slot stays 0 and
        // the later assignments still run.
        try {
            iArr[SalonStatus2.CLOSED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SalonStatus2.POSITIVE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SalonStatus2.NEGATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
