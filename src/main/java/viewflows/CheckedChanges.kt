package viewflows

import android.widget.CompoundButton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Each change of the checked state, turned into what [mapper] gives (an action). */
fun <T> CompoundButton.checkedChanges(mapper: (Boolean) -> T): Flow<T> = callbackFlow {
    setOnCheckedChangeListener { _, isChecked -> trySend(mapper(isChecked)) }
    awaitClose { setOnCheckedChangeListener(null) }
}
