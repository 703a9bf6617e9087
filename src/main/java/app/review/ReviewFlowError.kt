/*
 * Review state holding the exception from a failed Play review call.
 */
package app.review

import di.ResultFactory

data class ReviewFlowError(val exception: Exception) : ResultFactory() {
  override fun toString(): String = "Error(exception=$exception)"
}
