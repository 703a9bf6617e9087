/*
 * Calls one of three screen composables again with the same captured arguments, chosen by kind: 0
 * the privacy settings screen, 1 the version screen, and any other value the search field. invoke
 * takes the Composer first and ignores its second argument, which suits the (Composer, Int) shape
 * of a restart block. Fields are shared across kinds under neutral names, and each branch casts
 * them to the types its screen expects, so a kind paired with captures in the wrong slots fails at
 * a cast.
 */
package account.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.signin.FragmentActionFunction
import app.signin.PrivacySettingsAction
import app.signin.PrivacySettingsClickHandler
import clicks.DoneClickAction
import privacyscreen.PrivacyScreen
import search.SearchField
import app.signin2.PrivacySettingsState
import version.VersionScreen
import app.splash.VersionState

class RestartScreenLambda : (Any?, Any?) -> Any? {
    private val kind: Int
    private val ownerRef: Any?
    private val captured2: Function<*>
    private val extra: () -> Any?
    private val contentRef: Any?
    private val captured1: Any?
    private val device: Any?
    private val changed: Int

    /**
     * Search-field constructor that fixes kind at 2 and stores each argument in the slot the last
     * branch reads, for example query in captured1 and the modifier in device.
     */
    constructor(
        onDoneClick: DoneClickAction,
        onQueryChanged: (String) -> Unit,
        onTextFieldFocus: () -> Unit,
        textFieldFocusRequester: FocusRequester,
        query: String,
        modifier: Modifier?,
        changed: Int,
    ) {
        kind = 2
        ownerRef = onDoneClick
        captured2 = onQueryChanged
        extra = onTextFieldFocus
        contentRef = textFieldFocusRequester
        captured1 = query
        device = modifier
        this.changed = changed
    }

    /**
     * General constructor for kinds 0 and 1. The caller must place values in the slots that branch
     * casts, for example kind 1 expects the VersionState in ownerRef and the five navigation
     * actions in the remaining slots.
     */
    constructor(
        ownerRef: Any?,
        extra: () -> Any?,
        contentRef: Function<*>,
        captured2: Function<*>,
        captured1: Any?,
        device: Any?,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.ownerRef = ownerRef
        this.extra = extra
        this.contentRef = contentRef
        this.captured2 = captured2
        this.captured1 = captured1
        this.device = device
        this.changed = changed
    }

    /**
     * p2 is never read, and every branch returns Unit after calling its screen.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                val onBackClick = ownerRef as PrivacySettingsAction
                val appbarOnCloseClick = extra as PrivacySettingsAction
                val contentOnClick = contentRef as PrivacySettingsClickHandler
                val onTextClicked = captured2 as (String) -> Unit
                val state = captured1 as PrivacySettingsState
                // changed or 1 sets the lowest changed bit, which makes the screen run instead of
                // skipping, and updateChangedFlags then adjusts the flags before they are passed
                // on.
                PrivacyScreen.privacySettingsScreen(
                    onBackClick,
                    appbarOnCloseClick,
                    contentOnClick,
                    onTextClicked,
                    state,
                    device as Modifier?,
                    composer,
                    updateChangedFlags(changed or 1),
                )
                Unit
            }

            1 -> {
                val composer = p1 as Composer
                val onCloseApp = extra as FragmentActionFunction
                val onCloseVersionFragment = contentRef as FragmentActionFunction
                val onNavigateToAppUpgrade = captured2 as FragmentActionFunction
                val onNavigateToSettings = captured1 as FragmentActionFunction
                val onNavigateToWebsite = device as FragmentActionFunction
                VersionScreen.versionScreen(
                    ownerRef as VersionState,
                    onCloseApp,
                    onCloseVersionFragment,
                    onNavigateToAppUpgrade,
                    onNavigateToSettings,
                    onNavigateToWebsite,
                    composer,
                    updateChangedFlags(changed or 1),
                )
                Unit
            }

            else -> {
                val composer = p1 as Composer
                val onDoneClick = ownerRef as DoneClickAction
                val onQueryChanged = captured2 as (String) -> Unit
                val onTextFieldFocus = extra as () -> Unit
                val textFieldFocusRequester = contentRef as FocusRequester
                val query = captured1 as String
                SearchField.searchField(
                    onDoneClick,
                    onQueryChanged,
                    onTextFieldFocus,
                    textFieldFocusRequester,
                    query,
                    device as Modifier?,
                    composer,
                    updateChangedFlags(changed or 1),
                )
                Unit
            }
        }
    }
}
