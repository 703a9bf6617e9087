/*
 * Wraps a string resource id as a Text that is looked up in the given Resources only when
 * resolved.
 */
package com.obrolio.android.ui.util

import android.content.res.Resources
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ResText(
    val id: Int,
) : Text {

    override fun resolve(res: Resources): CharSequence = res.getText(id)
}
