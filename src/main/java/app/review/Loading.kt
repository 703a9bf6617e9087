package app.review

import di.ResultFactory

/**
 * The review flow before Play has answered.
 */
object Loading : ResultFactory() {
  override fun toString(): String = "Loading"
}
