/*
 * Switch table indexed by IndicatorType ordinal: Icon, ProgressIndicator and None sit at ordinals
 * 0, 1 and 2, giving the array {1, 2, 3}.
 */
package app.checkin.ui2;

public abstract class IndicatorTypeMapping {
    public static final int[] $SwitchMap$checkin$IndicatorType;

    static {
        // A constant missing at run time is skipped by the catch, leaving its slot 0.
        int[] mapping = new int[IndicatorType.values().length];
        try {
            mapping[IndicatorType.Icon.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IndicatorType.ProgressIndicator.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IndicatorType.None.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$checkin$IndicatorType = mapping;
    }
}
