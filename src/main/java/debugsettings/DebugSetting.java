package debugsettings;

import app.security.UiSupport;
import org.jetbrains.annotations.NotNull;

/**
 * Holds a UiSupport definition and a hidden flag, both fixed at construction.
 */
public abstract class DebugSetting {
    @NotNull
    public static final ConsentStatus Companion = new ConsentStatus();
    public final boolean hidden;
    public final UiSupport definition;

    public DebugSetting(UiSupport uiSupport, boolean hidden) {
        this.definition = uiSupport;
        this.hidden = hidden;
    }
}
