package salon

/** The state a salon card is drawn from (CheckInScreen's state). */
typealias SalonItemState = app.checkin6.SalonItem
