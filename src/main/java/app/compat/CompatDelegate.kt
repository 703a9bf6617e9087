package app.compat

/** A compat delegate that handles a back press for its host. */
fun interface CompatDelegate {
    fun onBackPressed(): Boolean
}
