/*
 * Screen state listing theme options; EMPTY is a shared instance with none.
 */
package app.signin2

public data class DisplaySettingsState(
    val displaySettingsOptionStateList: List<account.profile.ThemeOption>,
) {
    public companion object {
        public val EMPTY: DisplaySettingsState = DisplaySettingsState(emptyList())
    }
}
