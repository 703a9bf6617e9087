package viewmodels

import app.store.StateCollectorOwner
import com.obrolio.android.home.ui.fragment.SalonDetailsFragment

/**
 * Gives a screen's store factory from the screen (the producer a BaseViewFragment takes); [kind]
 * names the screen: 12 salon details.
 */
class ViewModelProducer(private val kind: Int) : (Any?) -> StateCollectorOwner {
    override fun invoke(fragment: Any?): StateCollectorOwner = when (kind) {
        12 -> (fragment as SalonDetailsFragment).let {
            it.viewModelFactory.create(it.args.listPosition, it.args.salon, it.args.source)
        }
        else -> throw IllegalArgumentException("No store factory for screen kind $kind")
    }
}
