package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of layout/beta_banner, merged into BetaBannerView (the root). */
class BetaBannerBinding(private val root: View) : ViewBinding {
    override fun getRoot(): View = root
}
