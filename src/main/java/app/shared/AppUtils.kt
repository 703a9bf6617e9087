package app.shared

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkin6.WaitState

/**
 * The base that several merged app classes extend, each with its own [kind]; its companion holds
 * composables that screens share.
 */
abstract class AppUtils(@JvmField val kind: Int) {
    // The texts of the dialog contents (SignInFailure and the like); other kinds don't have them.
    open fun getTitleText(): com.obrolio.android.core.ui.util.Text? = throw UnsupportedOperationException(javaClass.name)

    open fun getMessageText(): com.obrolio.android.core.ui.util.Text? = throw UnsupportedOperationException(javaClass.name)

    open fun getPrimaryText(): com.obrolio.android.core.ui.util.Text? = throw UnsupportedOperationException(javaClass.name)

    open fun getSecondaryText(): com.obrolio.android.core.ui.util.Text? = throw UnsupportedOperationException(javaClass.name)

    companion object {
        /**
         * A salon card's wait estimate: the state's title over its subtitle, crossfading when the
         * state changes. A line whose text is null (both, while loading) is left out.
         */
        @Composable
        fun EstimatedWaitCrossfade(state: WaitState, modifier: Modifier) {
            Crossfade(state, modifier, label = "EstimatedWait") { waitState ->
                Column {
                    waitState.title()?.let { Text(it.resolveInCompose(), style = MaterialTheme.typography.headlineSmall) }
                    waitState.subtitle()?.let { Text(it.resolveInCompose(), style = MaterialTheme.typography.bodyMedium) }
                }
            }
        }
    }
}
