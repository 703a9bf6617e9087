/*
 * Fills a static array with a case index per HeaderKind ordinal: OP_MOD (ordinal 0) gets 1 and
 * SUBHEADER (ordinal 1) gets 2, giving {1, 2}.
 */
package app.items;

/** Switch-case indexes for [HeaderKind], keyed by ordinal. */
public abstract class HeaderKindOrdinals {

    public static final int[] $SwitchMap$app$items$HeaderKind;

    static {
        int[] mapping = new int[HeaderKind.values().length];
        try {
            mapping[HeaderKind.OP_MOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HeaderKind.SUBHEADER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$items$HeaderKind = mapping;
    }
}
