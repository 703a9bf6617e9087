package app.core.bridge

/**
 * The scope a ConstraintLayout child's constraints are set in: the real ConstraintLayout's scope class.
 */
typealias ConstrainScope = androidx.constraintlayout.compose.ConstrainScope
