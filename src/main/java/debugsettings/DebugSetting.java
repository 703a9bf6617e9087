package debugsettings;

import featureflags.Feature;
import org.jetbrains.annotations.NotNull;

/**
 * Holds a Feature definition and a hidden flag, both fixed at construction.
 */
public abstract class DebugSetting {
    @NotNull
    public static final Object Companion = new Object();
    public final boolean hidden;
    public final Feature definition;

    public DebugSetting(Feature uiSupport, boolean hidden) {
        this.definition = uiSupport;
        this.hidden = hidden;
    }
}
