/*
 * A composer-taking callback that draws a primary chip button when kind is 0 and a secondary chip
 * button for any other kind, passing its stored arguments through.
 */
package app.search2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class ChipButtonLambda(
    val isSelected: Boolean,
    val isChecked: Boolean,
    val onClick: Function0<Any?>,
    val modifier: k0.o_2,
    val flags: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Y.l
        // Before flags goes to b0 its lowest bit is set, so 6 becomes 7 and 1 stays 1. The chip
        // call's result is ignored and Unit is always returned.
        when (kind) {
            0 -> SearchScreenKt.PrimaryChipButton(
                isSelected,
                isChecked,
                onClick,
                modifier,
                composer,
                Y.d_2.b0(flags or 1),
            )
            else -> SearchScreenKt.SecondaryChipButton(
                isSelected,
                isChecked,
                onClick,
                modifier,
                composer,
                Y.d_2.b0(flags or 1),
            )
        }
        return Unit
    }
}
