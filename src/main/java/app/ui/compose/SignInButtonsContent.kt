/*
 * Reruns SignInSignUpButtons with the stored callbacks and modifier. It sets bit 1 on
 * changedFlags, but passes defaultFlags through unchanged.
 */
package app.ui.compose

import app.signin.SignInSignUpButtons

class SignInButtonsContent(
  val onSignInClick: () -> Unit,
  val onSignUpClick: () -> Unit,
  val modifier: k0.o_2?,
  val changedFlags: Int,
  val defaultFlags: Int,
) : (Any?, Any?) -> Unit {
  override fun invoke(p1: Any?, p2: Any?) {
    val composer = p1 as Y.l
    p2 as Int
    val flags = Y.d_2.b0(changedFlags or 1)
    SignInSignUpButtons(onSignInClick, onSignUpClick, modifier, composer, flags, defaultFlags)
  }
}
