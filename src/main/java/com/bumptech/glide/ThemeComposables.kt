/*
 * Lets Java code draw a Material text button by running a composable lambda with the caller's
 * Composer.
 */
package com.bumptech.glide

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/** The theme's composables that Java callers reach through ThemeAccess. */
internal object ThemeComposables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun textButton(label: com.obrolio.android.core.ui.util.Text, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, composer: Composer) {
        // The label is resolved against the current context's resources, and a null modifier
        // becomes the empty Modifier.
        val block: @Composable () -> Unit = {
            TextButton({ onClick.invoke() }, modifier ?: Modifier, enabled) { Text(label.resolveString(LocalContext.current.resources)) }
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
