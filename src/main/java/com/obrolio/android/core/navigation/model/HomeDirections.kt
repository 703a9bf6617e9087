package com.obrolio.android.core.navigation.model

import androidx.annotation.Keep

/**
 * Abstract rather than sealed: its destinations live in app.navigation.destinations.
 */
@Keep
public abstract class HomeDirections : ObroLioDirections()
