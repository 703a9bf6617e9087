/*
 * Defines a sealed, parcelable and serializable text value that becomes characters only once
 * Resources are supplied; resolveString and resolveCompose both funnel into resolve.
 */
package com.obrolio.android.ui.util

import android.content.res.Resources
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import kotlinx.serialization.Serializable

@Serializable
sealed interface Text : Parcelable {

    fun resolve(res: Resources): CharSequence

    fun resolveString(resources: Resources): String = resolve(resources).toString()

    @Composable
    fun resolveCompose(): String {
        // Read the configuration so the text is resolved again when it changes
        LocalConfiguration.current
        // The current Compose context supplies the Resources, so the lookup uses whatever
        // configuration that context carries.
        val context = LocalContext.current
        return resolveString(context.resources)
    }
}
