/*
 * Icons an OpMod can carry; parcels store each by constant name.
 */
package com.obrolio.android.core.model.webservices.result

import androidx.annotation.Keep

@Keep
enum class OpModsIcon {
    BEARD, CAPACITY, CHECK_IN, CREDIT, MASK, SHAMPOO
}
