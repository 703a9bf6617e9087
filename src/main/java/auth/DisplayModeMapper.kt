package auth

/** The display settings fragment's state mapper: the selected option to the screen state, night mode applied. */
typealias DisplayModeMapper = effects.SettingsEffectScope
