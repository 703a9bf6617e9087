/*
 * Holds the arguments for one of seven composable calls in three loosely typed slots plus flag and
 * replays that call each time it is invoked with a Composer. A public constructor fills the slots,
 * and invoke switches on kind and casts each slot back to the type the chosen target expects.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.cards.CheckInCards
import app.checkin8.CheckInProgressState
import app.checkintype.CheckInTypeState
import app.form.MandatoryField
import app.form.OptionalField
import app.keyvalue.KeyValueRows
import app.shared.AppUtils
import app.splash.SplashState
import app.ui.actions.ForwardActionFunction
import com.bumptech.glide.d_2
import com.obrolio.android.core.ui.util.ResText

/**
 * Recomposes one of several composables, chosen by [kind], with the arguments captured at construction.
 */
class ComposableLambdaSwitch private constructor(
    val kind: Int,
    val first: Any,
    val flag: Boolean,
    val second: Any,
    val third: Any?,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Stores modifier as the third slot unchanged; kind is chosen by the caller and must name a
     * branch whose casts match the values given, or invoke throws ClassCastException.
     */
    constructor(
        first: Any,
        flag: Boolean,
        second: Any,
        modifier: Modifier?,
        changedFlags: Int,
        kind: Int,
    ) : this(
        kind,
        first,
        flag,
        second,
        modifier,
        changedFlags,
    )

    /**
     * Places the lambda in first and the non-null third argument in the third slot; kind alone
     * decides which branch later casts them.
     */
    constructor(
        third: Any,
        flag: Boolean,
        first: () -> Unit,
        second: Any,
        changedFlags: Int,
        kind: Int,
    ) : this(
        kind,
        first,
        flag,
        second,
        third,
        changedFlags,
    )

    /**
     * Fixes kind at 5 and scatters the arguments: key goes to third, value to second and
     * onLongClick to first, which the kind 5 branch reads back as key, value, flag, onLongClick.
     */
    constructor(
        key: String,
        value: String,
        flag: Boolean,
        onLongClick: () -> Unit,
        changedFlags: Int,
    ) : this(
        5,
        onLongClick,
        flag,
        value,
        key,
        changedFlags,
    )

    /**
     * Fixes kind at 4; onDeclineClick lands in third and onSettingsClick in second, so the kind 4
     * branch, passing first, third, second, restores the order continue, decline, settings.
     */
    constructor(
        onContinueOnWebClick: () -> Unit,
        onDeclineClick: () -> Unit,
        onSettingsClick: () -> Unit,
        flag: Boolean,
        changedFlags: Int,
    ) : this(
        4,
        onContinueOnWebClick,
        flag,
        onSettingsClick,
        onDeclineClick,
        changedFlags,
    )

    /**
     * The incoming changed value is unused; every branch passes the captured changedFlags with bit
     * 0 set, through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> d_2.n(
                third as Modifier?,
                flag,
                first as () -> Unit,
                second as ResText,
                composer,
                updateChangedFlags(changedFlags or 0x00000001),
            )

            // Kinds 1 and 2 differ only in the target and in whether first must be a
            // MandatoryField or an OptionalField.
            1 -> CheckInCards.CheckInCard(
                first as MandatoryField,
                flag,
                second as ForwardActionFunction,
                third as Modifier?,
                composer,
                updateChangedFlags(changedFlags or 0x00000001),
            )

            2 -> CheckInCards.ProgressCard(
                first as OptionalField,
                flag,
                second as ForwardActionFunction,
                third as Modifier?,
                composer,
                updateChangedFlags(changedFlags or 0x00000001),
            )

            3 -> app.security.AppHelpers.ExpandableSection(
                first as () -> Unit,
                flag,
                second as SplashState,
                third as Modifier?,
                composer,
                updateChangedFlags(changedFlags or 0x00000001),
            )

            4 -> AppUtils.ConditionalButtonRow(
                first as () -> Unit,
                third as () -> Unit,
                second as () -> Unit,
                flag,
                composer,
                updateChangedFlags(changedFlags or 0x00000001),
            )

            // Any kind above 5 or below 0 falls through to the else branch after this one.
            5 -> KeyValueRows.KeyValueRow(
                third as String,
                second as String,
                flag,
                first as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 0x00000001),
            )

            else -> app.util3.AppHelpers.FinalAnimationContent(
                third as CheckInProgressState,
                flag,
                first as () -> Unit,
                second as CheckInTypeState,
                composer,
                updateChangedFlags(changedFlags or 0x00000001),
            )
        }
    }
}
