/*
 * Captures the arguments of one MessageBanner call and replays them when invoked, for callers that
 * expect a (Composer, Int) function. The Int passed to invoke is not read.
 */
package app.messagebanner

import androidx.compose.runtime.Composer
import g0.a_2 as ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.obrolio.android.core.ui.util.Text as SalonState
import B.H0_2 as FooterState

/** Recomposes [MessageBanner] with its captured arguments. */
class SimpleScreenLambda(
    val onCloseClicked: () -> Unit,
    val modifier: Modifier,
    val minWidth: Long,
    val maxWidth: Long,
    val isDismissable: Boolean,
    val isScrollable: Boolean,
    val onSecondaryClicked: (() -> Unit)?,
    val footerState: FooterState,
    val salonState: SalonState,
    val content: ComposableLambda,
    val flags: Int,
    val extraFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // flags gets its lowest bit set before updateChangedFlags, while extraFlags is forwarded
        // untouched, unlike FullScreenLambda, which also passes it through updateChangedFlags.
        MessageBanner(
            onCloseClicked,
            modifier,
            minWidth,
            maxWidth,
            isDismissable,
            isScrollable,
            onSecondaryClicked,
            footerState,
            salonState,
            content,
            composer,
            updateChangedFlags(flags or 1),
            extraFlags
        )
    }
}
