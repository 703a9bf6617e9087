/*
 * Maps each CustomerRowType ordinal to a case index in a static array: OTHER_CUSTOMER_ROW (ordinal
 * 1) gets 1 and CURRENT_USER_ROW (ordinal 0) gets 2, giving {2, 1}.
 */
package app.items;

/** Switch-case indexes for [CustomerRowType], keyed by ordinal. */
public abstract class CustomerRowTypeOrdinals {

    public static final int[] $SwitchMap$app$items$CustomerRowType;

    static {
        int[] mapping = new int[CustomerRowType.values().length];
        try {
            mapping[CustomerRowType.OTHER_CUSTOMER_ROW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CustomerRowType.CURRENT_USER_ROW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$items$CustomerRowType = mapping;
    }
}
