/*
 * Packs many small no-argument callbacks into one class, where the branch index picks how target
 * and context are cast and what invoke returns. Most branches build a ScreenDestination from a
 * fragment-like target and a context object, with null as the second argument. Some pass a value
 * on to a callback and return Unit, and one converts and caps a size. The branch reached from the
 * secondary constructor drives a read loop and reports how it ended.
 */
package app.signin

import app.checkin6.UrgentBanner
import app.core.bridge.AssistedViewModelFactory
import transformer.CheckInTransformer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.min
import holder.DensityHolder
import destination.ScreenDestination
import units.PixelConversions
import foundation.ContextHolder
import owner.AccountRef
import app.salon.search.ByListItem
import fragment.Fragment
import app.search2.LoadedSalonState
import app.search2.SalonSheetState
import app.search2.SearchPresentation
import sheet.StateConsumer
import elevation.Elevations
import java.io.IOException
import kotlin.math.min
import Y.d

/**
 * Target and context are loosely typed and cast per branch, so a mismatch between branch and
 * argument types shows up as ClassCastException only when invoke runs.
 */
class TaskDispatcher(
    val target: Any?,
    val branch: Int,
    val context: Any,
) : () -> Any? {
    /**
     * Fixes the branch at 25, which no case names, so these instances always take the else branch;
     * this constructor takes context before target but stores each under the same name.
     */
    constructor(
        context: wd.p_2,
        target: wd.t_2,
    ) : this(target, 25, context)

    override fun invoke(): Any? =
        when (branch) {
            // Branches 0 to 7 behave identically, each pairing a Fragment target with a
            // CheckInTransformer context.
            0 -> {
                val fragment = target as Fragment
                val presentation = context as CheckInTransformer
                ScreenDestination(fragment, null, presentation)
            }

            1 -> {
                val fragment = target as Fragment
                val presentation = context as CheckInTransformer
                ScreenDestination(fragment, null, presentation)
            }

            2 -> {
                val fragment = target as Fragment
                val presentation = context as CheckInTransformer
                ScreenDestination(fragment, null, presentation)
            }

            3 -> {
                val fragment = target as Fragment
                val presentation = context as CheckInTransformer
                ScreenDestination(fragment, null, presentation)
            }

            4 -> {
                val fragment = target as Fragment
                val presentation = context as CheckInTransformer
                ScreenDestination(fragment, null, presentation)
            }

            5 -> {
                val fragment = target as Fragment
                val presentation = context as CheckInTransformer
                ScreenDestination(fragment, null, presentation)
            }

            6 -> {
                val fragment = target as Fragment
                val presentation = context as CheckInTransformer
                ScreenDestination(fragment, null, presentation)
            }

            7 -> {
                val fragment = target as Fragment
                val presentation = context as CheckInTransformer
                ScreenDestination(fragment, null, presentation)
            }

            // Branch 8 differs from branches 11 to 14 only in casting its target to AccountRef
            // instead of Fragment.
            8 -> {
                val fragment = target as AccountRef
                val presentation = context as AssistedViewModelFactory
                ScreenDestination(fragment, null, presentation)
            }

            9 -> {
                val saved = target as SearchPresentation
                // Only a LoadedSalonState reaches the callback, wrapped with its list position;
                // any other SearchPresentation is ignored, and the branch still returns Unit.
                if (saved is LoadedSalonState) {
                    val salonItem = ByListItem(saved.listPosition, saved.salon)
                    (context as (ByListItem) -> Unit).invoke(salonItem)
                }
                Unit
            }

            10 -> {
                val salonSheetContext = context as SalonSheetState
                // Reads the sheet's mode when invoke runs and hands it to the consumer, so each
                // call passes the mode as it is at that moment.
                val mode = salonSheetContext.mode
                (target as StateConsumer).invoke(mode)
                Unit
            }

            11 -> {
                val fragment = target as Fragment
                val presentation = context as AssistedViewModelFactory
                ScreenDestination(fragment, null, presentation)
            }

            12 -> {
                val fragment = target as Fragment
                val presentation = context as AssistedViewModelFactory
                ScreenDestination(fragment, null, presentation)
            }

            13 -> {
                val fragment = target as Fragment
                val presentation = context as AssistedViewModelFactory
                ScreenDestination(fragment, null, presentation)
            }

            14 -> {
                val fragment = target as Fragment
                val presentation = context as AssistedViewModelFactory
                ScreenDestination(fragment, null, presentation)
            }

            15 -> {
                // The holder's value and the Density given as context are passed to pxToDp, and
                // the result is then capped below.
                val density = (target as ContextHolder).value
                val width = PixelConversions.pxToDp(density, context as Density)
                // The result never exceeds the maximum elevation; a smaller converted width is kept
                // as it is.
                val capped = min(width, Elevations.maxElevation)
                capped
            }

            16 -> {
                // Applies the stored block to the stored banner on each call.
                val block = target as (UrgentBanner) -> Unit
                val banner = context as UrgentBanner
                block(banner)
                Unit
            }

            17 -> {
                // Branches 17 to 24 behave identically, each pairing a Fragment target with a
                // DensityHolder context.
                val fragment = target as Fragment
                val presentation = context as DensityHolder
                ScreenDestination(fragment, null, presentation)
            }

            18 -> {
                val fragment = target as Fragment
                val presentation = context as DensityHolder
                ScreenDestination(fragment, null, presentation)
            }

            19 -> {
                val fragment = target as Fragment
                val presentation = context as DensityHolder
                ScreenDestination(fragment, null, presentation)
            }

            20 -> {
                val fragment = target as Fragment
                val presentation = context as DensityHolder
                ScreenDestination(fragment, null, presentation)
            }

            21 -> {
                val fragment = target as Fragment
                val presentation = context as DensityHolder
                ScreenDestination(fragment, null, presentation)
            }

            22 -> {
                val fragment = target as Fragment
                val presentation = context as DensityHolder
                ScreenDestination(fragment, null, presentation)
            }

            23 -> {
                val fragment = target as Fragment
                val presentation = context as DensityHolder
                ScreenDestination(fragment, null, presentation)
            }

            24 -> {
                val fragment = target as Fragment
                val presentation = context as DensityHolder
                ScreenDestination(fragment, null, presentation)
            }

            else -> {
                val owner = context as wd.p_2
                val reader = target as wd.t_2
                // Both codes start as INTERNAL_ERROR. If anything other than IOException is
                // thrown, finally still reports INTERNAL_ERROR twice with a null exception, and
                // the throwable then propagates out of invoke.
                var error = wd.b_2.INTERNAL_ERROR
                var streamError = wd.b_2.INTERNAL_ERROR
                var ioError: IOException? = null
                try {
                    reader.d(this)
                    // The loop body is empty, so b is called with false and this again and again
                    // until it returns false.
                    while (reader.b(false, this)) {
                    }
                    // Reached only when the loop ends without throwing; the pair then becomes
                    // NO_ERROR and CANCEL.
                    error = wd.b_2.NO_ERROR
                    streamError = wd.b_2.CANCEL
                } catch (io: IOException) {
                    // An IOException from d or b is absorbed here: both codes become
                    // PROTOCOL_ERROR and the exception is kept for the report, so invoke then
                    // returns Unit normally.
                    error = wd.b_2.PROTOCOL_ERROR
                    streamError = wd.b_2.PROTOCOL_ERROR
                    ioError = io
                } finally {
                    // Runs on every exit path, passing the two codes and any IOException to the
                    // owner before qd.b_2.d receives the reader.
                    owner.b(error, streamError, ioError)
                    qd.b_2.d(reader)
                }
                Unit
            }
        }
}
