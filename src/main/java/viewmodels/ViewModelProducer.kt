package viewmodels

import app.store.StateCollectorOwner
import com.obrolio.android.home.ui.fragment.FeedbackFormFragment
import com.obrolio.android.home.ui.fragment.SalonDetailsFragment
import com.obrolio.android.home.ui.fragment.messaging.NotificationsFragment

/**
 * Gives a screen's store factory from the screen (the producer a BaseViewFragment takes); [kind]
 * names the screen: 8 feedback form, 12 salon details, 16 messages.
 */
class ViewModelProducer(private val kind: Int) : (Any?) -> StateCollectorOwner {
    override fun invoke(fragment: Any?): StateCollectorOwner = when (kind) {
        8 -> (fragment as FeedbackFormFragment).feedbackPresenter
        12 -> (fragment as SalonDetailsFragment).let {
            it.viewModelFactory.create(it.args.listPosition, it.args.salon, it.args.source)
        }
        16 -> (fragment as NotificationsFragment).serviceClient
        else -> throw IllegalArgumentException("No store factory for screen kind $kind")
    }
}
