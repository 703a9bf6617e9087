package com.obrolio.android.core.navigation.model

import androidx.annotation.Keep

/**
 * Sealed so getDirections can match every search destination exhaustively.
 */
@Keep
public sealed class SearchDirections : ObroLioDirections()
