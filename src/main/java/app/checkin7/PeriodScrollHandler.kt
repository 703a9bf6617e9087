package app.checkin7

/**
 * The reminder sheet's period list moved: its app bar lifts (the sheet's animator runs forward)
 * once the list leaves its top and settles back when it returns; a run under way is not restarted.
 */
class PeriodScrollHandler(private val fragment: ReminderPeriodBottomSheetFragment, completion: Any?) : suspend (Any?) -> Any {
    override suspend fun invoke(position: Any?): Any {
        val animator = fragment.translationAnimator
        val scrolled = fragment.binding.periodSelectionRecycler.canScrollVertically(-1)
        if (scrolled && animator.animatedFraction == 0f) {
            animator.start()
        } else if (!scrolled && animator.animatedFraction == 1f) {
            animator.reverse()
        }
        return Unit
    }
}
