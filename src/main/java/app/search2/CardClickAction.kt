/*
 * Turns a salon card click into a no-argument callback that hands onCardClick a ByFocusCard built
 * from a LoadedSalonState; the constructor's argument order picks the mode.
 */
package app.search2

import app.salon.search.ByFocusCard

internal class CardClickAction private constructor(
    val mode: Int,
    val state: SearchPresentation,
    val onCardClick: Function1<ByFocusCard, Unit>
) : () -> Any {
    constructor(state: SearchPresentation, onCardClick: Function1<ByFocusCard, Unit>) : this(0, state, onCardClick)

    constructor(onCardClick: Function1<ByFocusCard, Unit>, state: SearchPresentation) : this(1, state, onCardClick)

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // Mode 0 skips states that are not loaded and returns Unit.
                if (state is LoadedSalonState) {
                    onCardClick(ByFocusCard(state.listPosition, state.salon))
                }
                return Unit
            }

            else -> {
                // Mode 1 casts without a check, so any other state throws ClassCastException; on
                // success it returns true.
                val loadedState = state as LoadedSalonState
                onCardClick(ByFocusCard(loadedState.listPosition, loadedState.salon))
                return true
            }
        }
    }
}
