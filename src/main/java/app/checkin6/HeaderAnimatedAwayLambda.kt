/*
 * Wraps the header arguments so the header can be re-invoked later as a Function2<Composer, Int,
 * Unit>, and chooses HeaderContent or AnimatedHeader by selector.
 */
package app.checkin6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import homeheader.AnimatedHeader
import homeheader.HeaderContent

internal class HeaderAnimatedAwayLambda(
    private val onCheckedInHeaderAnimatedAway: () -> Unit,
    private val state: HomeHeader,
    private val modifier: Modifier,
    private val changed: Int,
    private val selector: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, int: Int) {
        // Selector 0 renders HeaderContent and any other value renders AnimatedHeader. Both get
        // the stored changed flags with bit 1 set, passed through updateChangedFlags, and the Int
        // argument is not read.
        when (selector) {
            0 -> HeaderContent(
                onCheckedInHeaderAnimatedAway,
                state,
                modifier,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> AnimatedHeader(
                onCheckedInHeaderAnimatedAway,
                state,
                modifier,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
