package checkin

import android.app.Activity
import android.text.SpannableString
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.helpers.AppHelpers
import app.notice.ClosingSoonNoticeState
import app.text.spans.linkSpanSetupCoroutine
import com.obrolio.android.R
import com.obrolio.android.core.ui.util.Text as UiText
import ime.ImeVisibilityManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// The view helpers the check-in form (CheckInFragment) binds its views with.

/** The Ready Next disclaimer under the check-in form, as text that can take a link span. */
fun disclaimerText(fragment: Fragment): SpannableString =
    SpannableString(fragment.getString(R.string.check_in_instruction_copy_disclaimer))

/**
 * Makes the first [linkText] in this text a link of [linkColor] in font [fontRes]; emits each tap
 * on it while collected, and takes the spans off again when collection ends.
 */
fun SpannableString.linkClicks(context: Context, linkText: String, linkColor: Int, fontRes: Int): Flow<Unit> =
    callbackFlow { linkSpanSetupCoroutine(this, this@linkClicks, linkText, context, fontRes, linkColor) }

/** Shows [text], resolved against the view's resources; null clears the view. */
fun TextView.bindText(text: UiText?) {
    this.text = text?.resolve(resources)
}

fun View.applyContentDescription(text: UiText?) = AppHelpers.applyContentDescription(this, text)

fun Activity.getContentView(): ViewGroup = AppHelpers.getContentView(this)

/** Shows the dialog as a child of [parent], which receives its callbacks. */
fun DialogFragment.addFragment(parent: Fragment, tag: String) {
    show(parent.childFragmentManager, tag)
}

val ImeVisibilityManager.visibilityChanges: Flow<Boolean> get() = imeVisible

/** The closing-soon notice of the check-in form: the salon's closing time; nothing without one. */
@Composable
fun ClosingSoonNotice(state: ClosingSoonNoticeState?) {
    if (state == null) return
    Text(
        text = stringResource(R.string.closing_soon, state.closingTime.resolveInCompose()),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    )
}
