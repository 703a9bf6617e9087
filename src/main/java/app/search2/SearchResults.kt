package app.search2

import android.os.Parcelable
import app.map.ui.SearchButtonState
import com.obrolio.android.core.ui.util.ResText

/**
 * What the search screen shows instead of results when it cannot search: an alert with an icon,
 * a title, a message and, where the user can act, a button.
 */
abstract class SearchResults : Parcelable {
    abstract val iconRes: Int

    abstract val title: ResText

    abstract val message: ResText

    /** Whether the user may leave the alert without acting on it. */
    abstract val isSkippable: Boolean

    /** The alert's button: what it does and its label; null when there is none. */
    open fun getPrimaryInfo(): SearchButtonState? = null
}

/** The search screen's alert, under the name the screen state uses. */
typealias SearchAlertState = SearchResults

internal typealias RequiresPermissionState = RequiresPermission

internal typealias RequiresServicesState = RequiresServices
