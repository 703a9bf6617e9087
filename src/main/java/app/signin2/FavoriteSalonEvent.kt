package app.signin2

/** What the favorites screen's view model handles: the screen's actions and the data it receives. */
abstract class FavoriteSalonEvent

/** An action taken on the favorites screen. */
abstract class FavoriteSalonAction : FavoriteSalonEvent()

/** A one-off event of the favorites screen for its fragment, such as opening a salon. */
abstract class SalonEvent
