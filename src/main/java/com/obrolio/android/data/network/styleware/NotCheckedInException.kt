/*
 * Exception reporting that the user is not checked in to a salon.
 */
package com.obrolio.android.data.network.styleware

internal class NotCheckedInException : IllegalStateException("The user is not checked in to a salon.")
