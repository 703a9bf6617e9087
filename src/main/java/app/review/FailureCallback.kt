package app.review

import logging.AppLogger

// Variant 0 records the failure silently; any other variant also logs it.
internal class FailureCallback(
  private val manager: AppRatingSurveyManager,
  private val variant: Int,
) : d5.d_2 {
  /**
   * Both variants store the error on the manager; they differ only in logging.
   */
  override fun e(exception: Exception) {
    when (variant) {
      0 -> manager.surveyState = ReviewFlowError(exception)
      else -> {
        AppLogger.error(exception, "App review flow failed to launch.")
        manager.surveyState = ReviewFlowError(exception)
      }
    }
  }
}
