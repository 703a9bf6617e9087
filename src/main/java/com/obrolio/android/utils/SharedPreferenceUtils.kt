/*
 * Defines one compile-time string constant whose value matches its own name.
 */
package com.obrolio.android.utils

const val HAS_SHOWN_TEXTME_FEATURE_DIALOG = "HAS_SHOWN_TEXTME_FEATURE_DIALOG"
