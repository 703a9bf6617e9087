package app.checkin8

/**
 * The steps of the check-in progress animation; each step's message is shown until the check-in
 * request lets it move on.
 */
enum class CheckInProgressState {
    STEP_1,
    STEP_2,
    FINAL_ANIMATION,
}
