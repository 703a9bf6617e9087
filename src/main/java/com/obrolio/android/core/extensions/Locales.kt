package com.obrolio.android.core.extensions

import java.util.Locale

/**
 * True for a Canadian locale, whose postal codes and phone rules differ from the US ones.
 */
fun isCanadian(locale: Locale): Boolean = locale.country == "CA"
