package listeners

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

/** Sends the text of each change to the callback flow [scope] produces; kind tells the fields apart. */
class TextChangeWatcher(private val kind: Int, private val scope: ProducerScope<Any?>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        scope.trySend(s)
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
