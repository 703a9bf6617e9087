/*
 * Restricts a guest count to five fixed values.
 */
package com.obrolio.android.core.model.home

import androidx.annotation.Keep

@Keep
enum class GuestNumber(val value: Int) {
    /**
     * Each value equals the ordinal plus one, so THREE has ordinal 2 and value 3.
     */
    ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5)
}
