package promostate

/** State of the promo card: whether it shows the "new" badge. */
data class PromoCardState(val showBadge: Boolean)
