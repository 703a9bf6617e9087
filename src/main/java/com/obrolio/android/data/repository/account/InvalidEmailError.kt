/*
 * An exception whose message says the email already has an account.
 */
package com.obrolio.android.data.repository.account

class InvalidEmailError: IllegalStateException("There is already an account associated with that email address.")
