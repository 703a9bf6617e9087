package app.signin2

/**
 * One-off effects of the single-field profile editor for its screen.
 */
abstract class ProfileUiEffect

/** Closes the editor. */
object DismissEffect : ProfileUiEffect()
