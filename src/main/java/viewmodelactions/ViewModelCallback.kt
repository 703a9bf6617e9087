package viewmodelactions

import app.splash.AppNotificationsViewModel

/** Kind 16: back from the system notification settings, the app-notifications model checks again. */
class ViewModelCallback(private val kind: Int, private val model: AppNotificationsViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        model.handleEvent(app.splash.OnResumed)
    }
}
