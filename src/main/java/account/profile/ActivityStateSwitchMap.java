/*
 * Builds, once at class load, a lookup from each ConsentStatus ordinal to case numbers 1 to 3, for
 * use by switch statements.
 */
package account.profile;

import consent.ConsentStatus;

public abstract class ActivityStateSwitchMap {
    // Maps each ConsentStatus ordinal to its switch case index.
    public static final int[] $SwitchMap$consent$ConsentStatus;

    static {
        int[] ordinals = new int[ConsentStatus.values().length];
        try {
            ordinals[ConsentStatus.ALWAYS_ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentStatus.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentStatus.INACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$consent$ConsentStatus = ordinals;
    }
}
