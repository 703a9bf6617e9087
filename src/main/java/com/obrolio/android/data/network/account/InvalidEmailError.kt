/*
 * Exception whose message reports that an account already uses the given email address.
 */
package com.obrolio.android.data.network.account

class InvalidEmailError : IllegalStateException("There is already an account associated with that email address.")
