package app.core.bridge

/**
 * A child's reference in a ConstraintLayout: the real ConstraintLayout's reference class.
 */
typealias ConstrainedRef = androidx.constraintlayout.compose.ConstrainedLayoutReference
