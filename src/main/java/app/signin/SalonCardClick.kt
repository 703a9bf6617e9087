package app.signin

import app.salon.search.ByListItem
import app.search2.LoadedSalonState
import app.search2.SearchPresentation

/**
 * A tap on a salon card of the search list: a loaded salon is handed to the click callback with
 * its list position.
 */
class SalonCardClick(
    val target: Any?,
    val context: Any,
) : () -> Any? {
    override fun invoke(): Any? {
                val saved = target as SearchPresentation
                // Any other SearchPresentation is ignored: the callback is not invoked and Unit is
                // still returned.
                if (saved is LoadedSalonState) {
                    val salonItem = ByListItem(saved.listPosition, saved.salon)
                    (context as (ByListItem) -> Unit).invoke(salonItem)
                }
                return Unit
    }
}
