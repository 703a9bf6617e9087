/*
 * Exception that carries an integer code with its message and a required cause.
 */
package com.obrolio.android.data.network.styleware

internal class OciException(val code: Int, message: String?, cause: Throwable) :
    IllegalStateException(message, cause) {

    companion object
}
