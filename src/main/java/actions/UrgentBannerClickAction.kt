package actions

/** A tap on an urgent banner: hands the banner to the callback (kind 16, the home list's). */
class UrgentBannerClickAction(private val onClick: (Any?) -> Unit, private val kind: Int, private val banner: Any?) : () -> Unit {
    override fun invoke() = onClick(banner)
}
