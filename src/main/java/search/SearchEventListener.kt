package search

import android.Manifest
import com.obrolio.android.search.ui.fragment.SearchFragment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import searchstate.ActivityResultReceived
import searchstate.LocationPermissionChanged
import searchstate.SearchRequested

/**
 * kind selects how the result is read: 1 expects a permission-to-granted map, and 0 or any other
 * value expects an ActivityResult. A mismatched type throws ClassCastException.
 */
internal class SearchEventListener(val searchFragment: SearchFragment, val kind: Int) :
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
                    // With no host the check gives false, so the denial is reported as permanent.
                    !searchFragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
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
