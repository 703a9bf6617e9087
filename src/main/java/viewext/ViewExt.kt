package viewext

import android.content.res.Resources
import android.view.View
import com.obrolio.android.core.ui.util.Text
import helpers.clicks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The view's clicks, each turned into what [mapper] gives (an action). */
fun <T> View.clicksTo(mapper: (Unit) -> T): Flow<T> = clicks().map { mapper(it) }

/** The text resolved against these resources. */
fun Text.resolve(resources: Resources): CharSequence = resolveCharSequence(resources)

/** Sets the content description from a text, resolved against the view's resources; null clears it. */
fun View.setResContentDescription(value: Text?) {
    contentDescription = value?.resolveCharSequence(resources)
}
