package accountfragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.signin2.CompleteProfileState
import app.signin2.SubmitCompleteProfile
import com.obrolio.android.R
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment

/**
 * The complete-profile screen's submit button (kind 1): enabled while the form allows it, showing
 * progress while the profile is being sent; a tap sends SubmitCompleteProfile to the screen.
 */
class CompleteProfileSubmitButton(
    private val state: CompleteProfileState,
    private val kind: Int,
    private val fragment: CompleteProfileFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val form = state.completeProfileContentState
        val content: @Composable () -> Unit = {
            Button(
                onClick = { fragment.sendEventInViewScope(SubmitCompleteProfile) },
                enabled = form.submitButtonEnabled && !form.isSubmitting,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                if (form.isSubmitting) CircularProgressIndicator(Modifier.size(16.dp)) else Text(stringResource(R.string.complete_profile_submit))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

/**
 * The complete-profile screen's sticky bottom (kind 0): the submit [button], shown here only while
 * the keyboard is hidden (the form shows it inline otherwise).
 */
class CompleteProfileFooterLambda(
    private val button: g0.a_2,
    private val imeVisible: State<*>,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val submit = button as @Composable () -> Unit
        val content: @Composable () -> Unit = { if (imeVisible.value != true) submit() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
