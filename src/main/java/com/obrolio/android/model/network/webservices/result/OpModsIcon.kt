/*
 * Lists the icon kinds, which @Keep stops shrinkers removing or renaming.
 */
package com.obrolio.android.model.network.webservices.result

import androidx.annotation.Keep

@Keep
public enum class OpModsIcon {
    BEARD,
    CAPACITY,
    CHECK_IN,
    CREDIT,
    MASK,
    SHAMPOO
}
