package app.theme

/**
 * The display setting the user picks: always light, always dark, or following the system.
 */
enum class ThemeMode {
    LIGHT,
    DARK,
    AUTOMATIC,
}
