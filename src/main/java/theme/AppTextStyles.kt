package theme

/** The app's named text styles (one object, app.theme.AppTextStyles). */
typealias AppTextStyles = app.theme.AppTextStyles
