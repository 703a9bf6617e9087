package app.checkin8

/**
 * What the home screen sends to HomeViewModel: its lifecycle steps and the user's taps.
 */
abstract class ScreenEvent {
    object Viewed : ScreenEvent()

    object Started : ScreenEvent()

    object Resumed : ScreenEvent()

    data class Stopped(val isChangingConfigurations: Boolean) : ScreenEvent()
}
