/*
 * Captures the arguments for one of two composable calls in shared, loosely typed fields and
 * replays the call when invoked with a Composer. Each public constructor fixes kind and passes its
 * parameters straight through in matching positions. invoke casts each field back to the type that
 * kind's constructor accepted, and since the primary constructor is private, only those two
 * constructors can pair a kind with its field types.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.search2.ActionClickLambda
import app.search2.ContentBinder
import app.search2.SuspendableSource
import com.bumptech.glide.d_2
import com.obrolio.android.core.ui.util.ResText
import kotlinx.coroutines.flow.Flow

/**
 * Recomposes either the send-logs content (kind 0) or the search results content (kind 1)
 * with the arguments captured at construction.
 */
class SearchScreenLambda private constructor(
    val kind: Int,
    val revealable: Boolean,
    val primaryCallback: Function<*>,
    val secondaryCallback: () -> Any?,
    val tertiaryCallback: Any,
    val text: Any,
    val modifier: Modifier?,
    val state: Any,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Sets kind 0; the two callback fields hold plain () -> Unit lambdas, and tertiaryCallback and
     * text both hold ResText values.
     */
    constructor(
        revealable: Boolean,
        primaryCallback: () -> Unit,
        secondaryCallback: () -> Unit,
        tertiaryCallback: ResText,
        text: ResText,
        state: Flow<Boolean>,
        modifier: Modifier?,
        changedFlags: Int,
    ) : this(
        0,
        revealable,
        primaryCallback,
        secondaryCallback,
        tertiaryCallback,
        text,
        modifier,
        state,
        changedFlags,
    )

    /**
     * Sets kind 1; text holds a ContentBinder and state a SuspendableSource, the types the else
     * branch of invoke casts them back to.
     */
    constructor(
        primaryCallback: (ContentBinder) -> Unit,
        secondaryCallback: ActionClickLambda,
        tertiaryCallback: (SuspendableSource) -> Unit,
        revealable: Boolean,
        text: ContentBinder,
        modifier: Modifier?,
        state: SuspendableSource,
        changedFlags: Int,
    ) : this(
        1,
        revealable,
        primaryCallback,
        secondaryCallback,
        tertiaryCallback,
        text,
        modifier,
        state,
        changedFlags,
    )

    /**
     * Ignores the incoming changed value and forwards the captured changedFlags with bit 0 set
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 selects the first branch; every other kind, including 1, takes the else branch.
        when (kind) {
            0 -> d_2.o(
                revealable,
                primaryCallback as () -> Unit,
                secondaryCallback as () -> Unit,
                tertiaryCallback as ResText,
                text as ResText,
                state as Flow<Boolean>,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 0x00000001),
            )

            else -> ContentBinder.SearchResultsContent(
                primaryCallback as (ContentBinder) -> Unit,
                secondaryCallback as ActionClickLambda,
                tertiaryCallback as (SuspendableSource) -> Unit,
                revealable,
                text as ContentBinder,
                modifier,
                state as SuspendableSource,
                composer,
                updateChangedFlags(changedFlags or 0x00000001),
            )
        }
    }
}
