/*
 * Holds loaded filter chips. filters keeps only the SalonNameState entries and drops nulls and
 * other kinds on every read.
 */
package app.search2

data class LoadedChips(
    val filterChips: Set<Any?>,
    val shouldAnimateChanges: Boolean,
) : ContentBinder() {
    override val filters: Set<SalonNameState>
        get() = filterChips.filterIsInstance<SalonNameState>().toSet()
}
