package app.signin2;

/**
 * Has no members and is used only as the type of CommSettingsState.Companion.
 */
public final class CommSettingsStateCompanion {}
