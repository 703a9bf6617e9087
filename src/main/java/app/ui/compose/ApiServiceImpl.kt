package app.ui.compose

/**
 * The content type of a lazy list's items built from [items]: none, as the list gives its items no
 * content type. [kind] names the list.
 */
class ApiServiceImpl(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
