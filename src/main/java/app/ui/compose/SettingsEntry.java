package app.ui.compose;

/**
 * Base of the entries a settings screen lists; SettingsSection is one.
 */
public abstract class SettingsEntry {
}
