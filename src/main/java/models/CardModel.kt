package models

/** What a secondary salon card draws: the salon's own card (a SalonItem) or its loading placeholder. */
interface CardModel
