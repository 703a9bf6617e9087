package app.checkin6

import com.obrolio.android.core.ui.util.Text

/**
 * A salon card's wait estimate (LoadedState.estimatedWaitState): a wait state that also gives the
 * text read out in its place by accessibility services, if any.
 */
abstract class TextEditEvent : WaitState() {
    abstract fun accessibilityText(): Text?
}
