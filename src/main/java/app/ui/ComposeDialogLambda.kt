/*
 * Wraps a call to one of several composables as a Function2<Composer, Int, Unit> that can be
 * invoked again with a new Composer. Each constructor forwards to the private one, which stores
 * the target index and up to three arguments in loosely typed fields. invoke casts subject and
 * extra back to the types the chosen branch expects.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.checkin6.BannerState
import app.address.CheckInComposeUtils
import app.helpers.AppHelpers
import app.loading.Action
import app.search2.ContentBinder
import app.search2.MyLocationClickLambda
import app.shared.AppUtils

/**
 * Restart lambda that re-invokes one of four composables with its captured
 * arguments.
 *
 * @param switchId Identifies which composable to invoke
 */
class ComposeDialogLambda private constructor(
    val switchId: Int,
    val subject: Any,
    val enabled: Boolean,
    val extra: Any?,
    val flags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Stores the modifier in extra, which branches 1, 2 and the default branch cast back to
     * Modifier?.
     */
    constructor(subject: Any, enabled: Boolean, modifier: Modifier?, flags: Int, switchId: Int) :
        this(switchId, subject, enabled, modifier, flags)

    /**
     * Same field layout, but extra is untyped, so branch 0 can keep its upgrade callback there.
     */
    constructor(enabled: Boolean, subject: Any, extra: Any?, flags: Int, switchId: Int) :
        this(switchId, subject, enabled, extra, flags)

    /**
     * The changed argument is not used; the flags captured at construction get bit 0 set (6
     * becomes 7) before updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any switchId other than 0, 1 or 2 reaches SheetLayout; a subject of the wrong type for
        // its branch fails at the cast.
        when(switchId) {
            // extra must be non-null here because it is cast to a non-null function type.
            0 -> AppUtils.ShowTextAction(
                enabled,
                onDeclineClick = subject as () -> Unit,
                onUpgradeClick = extra as () -> Unit,
                composer,
                updateChangedFlags(flags or 1)
            )
            1 -> ContentBinder.bindContent(
                onClick = subject as MyLocationClickLambda,
                enabled,
                extra as Modifier?,
                composer,
                updateChangedFlags(flags or 1)
            )
            2 -> CheckInComposeUtils.WaitTimeBanner(
                state = subject as Action,
                enabled,
                extra as Modifier?,
                composer,
                updateChangedFlags(flags or 1)
            )
            else -> AppHelpers.SheetLayout(
                enabled,
                state = subject as BannerState,
                extra as Modifier?,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
    }
}
