package app.review

import di.ResultFactory

data class ReviewFlowReady(val reviewInfo: G5.a_2) : ResultFactory() {
  /**
   * Prints "Ready(...)" rather than the class name.
   */
  override fun toString(): String = "Ready(reviewInfo=$reviewInfo)"
}
