package search

import android.Manifest
import com.obrolio.android.search.ui.fragment.SearchFragment
import g.ActivityResult
import g.ActivityResultCallback
import searchstate.ActivityResultReceived
import searchstate.LocationPermissionChanged
import searchstate.SearchRequested
import x1.d_2

/**
 * kind selects how the result is read: 1 expects a permission-to-granted map, and 0 or any other
 * value expects an ActivityResult. A mismatched type throws ClassCastException.
 */
class SearchEventListener(val searchFragment: SearchFragment, val kind: Int) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(event: Any?) {
        when (kind) {
            0 -> {
                event as ActivityResult
                searchFragment.dispatchAction(SearchRequested)
            }
            1 -> {
                val permissions = event as Map<String, Boolean>
                // Any single granted permission means the denial is not reported as permanent.
                val anyGranted = permissions.values.any { it }
                // True only when nothing was granted and no rationale should be shown any more
                val permanentlyDenied = if (anyGranted) {
                    false
                } else {
                    val host = searchFragment.I
                    // With no host the check falls back to false, so the denial is reported as
                    // permanent.
                    !(if (host != null) d_2.d(host.u, Manifest.permission.ACCESS_FINE_LOCATION) else false)
                }
                searchFragment.dispatchAction(LocationPermissionChanged(permanentlyDenied))
            }
            else -> {
                event as ActivityResult
                searchFragment.dispatchAction(ActivityResultReceived)
            }
        }
    }
}
