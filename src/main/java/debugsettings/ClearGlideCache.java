/*
 * Declares a visible on/off debug setting keyed clear_glide_cache, exposed as one shared INSTANCE
 * that DebugSettingsRegistry lists.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class ClearGlideCache extends DebugSetting {
    public static final ClearGlideCache INSTANCE = new ClearGlideCache(new ToggleFeature("clear_glide_cache", "Clear Glide Cache"), false);

    public ClearGlideCache(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Any two ClearGlideCache objects compare equal because only the class is checked, and the
     * constant hashCode below keeps hash-based sets and maps consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearGlideCache)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1313168002;
    }

    @Override
    public final String toString() {
        return "ClearGlideCache";
    }
}
