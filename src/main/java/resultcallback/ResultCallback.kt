package resultcallback

import androidx.activity.result.ActivityResultCallback

/**
 * Result of an activity a fragment started. Kind 3 is the account hub's log-sharing chooser: the
 * shared zip needs nothing back, so its result is only received.
 */
class ResultCallback<O>(
    private val kind: Int,
    private val target: Any,
) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        when (kind) {
            3 -> Unit
            else -> Unit
        }
    }
}
