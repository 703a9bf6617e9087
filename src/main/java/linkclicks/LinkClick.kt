package linkclicks

/** Kind 0: a click on the promo card's link opens it through the handler. */
class LinkClick(private val kind: Int, private val handler: screens.LinkHandler) : (Any?) -> Unit {
    override fun invoke(link: Any?) {
        handler.open(link as com.obrolio.android.core.ui.util.Text)
    }
}
