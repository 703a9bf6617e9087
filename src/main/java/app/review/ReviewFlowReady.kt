/*
 * Review state holding the ReviewInfo that launchReviewFlow needs to show the review.
 */
package app.review

import com.google.android.play.core.review.ReviewInfo
import di.ResultFactory

data class ReviewFlowReady(val reviewInfo: ReviewInfo) : ResultFactory() {
  override fun toString(): String = "Ready(reviewInfo=$reviewInfo)"
}
