/*
 * Holds the title of the app-notifications prompt screen.
 */
package app.splash

import com.obrolio.android.core.ui.util.ResText

public data class AppNotificationsState(public final val title: ResText) {
}
