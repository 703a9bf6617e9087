package navargs

import androidx.lifecycle.SavedStateHandle
import app.support2.TaggedHolder

/** The wait list sheet's arguments: the place in line and the list. */
typealias WaitListArgs = app.checkin7.WaitListBottomSheetFragmentArguments

/** The screen's navigation arguments, saved under "arguments_key" (they must be there). */
fun <T> TaggedHolder.navArgs(): T = requireNotNull((delegate as SavedStateHandle).get<T>("arguments_key"))
