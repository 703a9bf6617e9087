/*
 * Wraps a StartingPoint in a SheetAction, with nothing checked or transformed on the way.
 */
package app.navigation2

import app.di.SheetAction
import com.obrolio.android.core.model.home.StartingPoint

object StartingPointDirectionsFactory {
    fun directionsFor(startingPoint: StartingPoint) : SheetAction {
        return SheetAction(startingPoint)
    }
}
