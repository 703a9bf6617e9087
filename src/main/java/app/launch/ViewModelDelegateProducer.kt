package app.launch

import app.support.BaseActivity
import app.viewmodel.ActorViewModel

/**
 * Produces an activity's view model; BaseActivity calls it once, after super.onCreate has run.
 */
fun interface ViewModelDelegateProducer {
    fun produce(activity: BaseActivity): ActorViewModel
}
