// Play review stand-in: G5.a_2 is the review flow's ReviewInfo.
package G5

typealias a_2 = com.google.android.play.core.review.ReviewInfo
