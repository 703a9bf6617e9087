/*
 * Action wrapping an Intent to process, with no cold-start or dark-mode flags.
 */
package app.splash

import android.content.Intent

data class ProcessNewIntent(val intent: Intent) : AppAction()
