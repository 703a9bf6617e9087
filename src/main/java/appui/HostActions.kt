package appui

/** An activity result came back to the host. */
object ActivityResultReturned

/** The host screen's view model, as the activity-result callback uses it. */
interface HostViewModel {
    fun onAction(action: Any)
}

/** The view model of a screen with clickable link text, as the link callback uses it. */
interface LinkTextViewModel {
    fun onLinkAction(action: Any)
}
