/*
 * Signed-in authentication state that carries the user's name, built on ConstrainBinder.
 */
package app.ui.compose

import app.holder.ConstrainBinder as AuthState

data class SignedIn(val userName: String) : AuthState()
