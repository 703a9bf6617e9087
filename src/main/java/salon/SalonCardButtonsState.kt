package salon

/** The buttons under a salon card: the check-in and favourites buttons (SalonCardButtons), or none. */
abstract class SalonCardButtonsState

/** A card without buttons (a loading card). */
object NoSalonCardButtons : SalonCardButtonsState()

/** The check-in and favourites buttons of a salon card. */
typealias SalonCardButtons = app.checkin6.LoadedState2
