package app.tracking

/**
 * The application-wide object the modal sheet host is injected with (AppComponent's
 * presenterProvider); the sheet keeps it for the screens it opens.
 */
class ScreenTracker
