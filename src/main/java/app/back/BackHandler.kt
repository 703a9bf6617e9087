package app.back

/** Something that takes a back press itself. */
fun interface BackHandler {
    fun handleBack()
}
