package callbacks

import androidx.activity.OnBackPressedCallback
import app.result.CallbackDispatcher

/** A screen's back press, handed to its CallbackDispatcher case ([kind] 29: the important information screen). */
class BackPressedHandler(kind: Int, fragment: Any) : (OnBackPressedCallback) -> Unit {
    private val dispatcher = CallbackDispatcher(kind, fragment)

    override fun invoke(callback: OnBackPressedCallback) {
        dispatcher(callback)
    }
}
