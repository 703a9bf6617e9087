/*
 * Action holding the launch intent together with cold-start and dark-mode flags.
 */
package app.splash

import android.content.Intent

internal data class OnCreate(
    val intent: Intent,
    val isColdStart: Boolean,
    val isDarkMode: Boolean,
) : AppAction()
