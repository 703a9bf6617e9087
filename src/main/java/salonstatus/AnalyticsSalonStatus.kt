package salonstatus

/** A salon's status as analytics reports it ("status" of viewed_salon_details). */
enum class AnalyticsSalonStatus(val value: String) {
    ACTIVE_OCI("active_oci"),
    CLOSED_TODAY("closed_today"),
    CLOSING_COUNTDOWN("closing_countdown"),
    COMING_SOON("coming_soon"),
    EXCEEDS_CLOSED("exceeds_closed"),
    LIST_FULL("list_full"),
    NOT_RESPONDING("not_responding"),
    NOT_YET_OPEN_TODAY("not_yet_open_today"),
    OPENING_COUNTDOWN("opening_countdown"),
}
