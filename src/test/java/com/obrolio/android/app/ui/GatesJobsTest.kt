package com.obrolio.android.app.ui

import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.obrolio.android.ObroLioApp
import com.obrolio.android.R
import com.obrolio.android.app.ui.fragment.BottomSheetFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import debugsettings.DebugSettingsRegistry
import featureflags.FeatureFlagManager
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Executors

/** J34–J35: the sweepstakes that remote config turns on, from the home banner through its gate and entry form. */
class GatesJobsTest : ProgramTest() {

    /**
     * Remote config values as an earlier fetch would have activated them: put into the activated-config cache that
     * the app's remote config reads (offline, this run's own fetch fails).
     */
    private fun remoteValues(vararg values: Pair<String, String>) {
        val appId = FirebaseApp.getInstance().options.applicationId
        val storage = ConfigStorageClient.getInstance(RuntimeEnvironment.getApplication(), "frc_${appId}_firebase_activate.json")
        val put = ConfigCacheClient.getInstance(Executors.newSingleThreadExecutor(), storage)
            .put(ConfigContainer.newBuilder().replaceConfigsWith(mapOf(*values)).build())
        while (!put.isComplete) Thread.sleep(10)
    }

    private fun shows(text: String) = allWindowNodes().any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.startsWith(text) == true }

    /** Scrolls Home's list down a step and lays it out; whether a node with [text] shows then. */
    private fun MainActivity.scrolledTo(text: String): Boolean {
        allWindowNodes().firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 100f)
        laidOut()
        return shows(text)
    }

    /** Taps the first Compose node with [text], or, where the text is a label, the first clickable node after it. */
    private fun tap(text: String) {
        val nodes = allWindowNodes()
        val at = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.startsWith(text) == true }
        check(at >= 0) { "no node with text $text" }
        nodes.drop(at).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field labelled [label]. */
    private fun type(label: String, value: String) {
        val field = allWindowNodes().first {
            it.config.getOrNull(SemanticsActions.SetText) != null &&
                it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.startsWith(label) == true
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        runFor(200)
    }

    /** The stored value of the registered setting [key], read as the code reads its settings. */
    private fun MainActivity.flag(key: String): Any {
        val manager = (application as ObroLioApp).component.featureFlagManager.get() as FeatureFlagManager
        return manager.readFeature(DebugSettingsRegistry.settings.first { it.definition.key == key }.definition)
    }

    // J35: at start the remote values (here those an earlier fetch activated; this run's fetch fails offline and
    // is only logged) go to the hidden settings: a boolean is stored, a value that is not one is skipped, and a
    // setting that is not hidden keeps its own value.
    @Test
    fun remoteValuesSetOnlyTheHiddenSettings() {
        remoteValues("taldavia_enabled" to "true", "taldavia_opt_in_enabled" to "soon", "close_to_closing" to "true")
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        awaitThat { activity.flag("taldavia_enabled") == true }
        runFor(500)
        assertEquals(false, activity.flag("taldavia_opt_in_enabled"))
        assertEquals(false, activity.flag("close_to_closing"))
    }

    // J34: the home banner opens the gate, the gate the entry form; the entry goes to the sign-up service with a
    // fresh token, and home then shows the user as entered.
    @Test
    fun sweepstakesEntryReachesTheSignUpService() {
        remoteValues("taldavia_enabled" to "true", "taldavia_opt_in_enabled" to "true")
        val activity = launch()
        awaitDestination(R.id.homeFragment) { activity.tabController() }
        val bannerTitle = activity.getString(R.string.taldavia_banner_not_opted_in_title)
        awaitThat { activity.scrolledTo(bannerTitle) }
        tap(bannerTitle)
        awaitDestination(R.id.bottom_sheet_taldavia_gate) { activity.sheetController() }
        val enter = activity.getString(R.string.march_madness_opt_in_button_message)
        awaitThat { shows(enter) }
        tap(enter)
        awaitDestination(R.id.bottom_sheet_taldavia_entry_form) { activity.sheetController() }
        awaitThat { allWindowNodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        type(activity.getString(R.string.taldavia_entry_form_first_name), "Ada")
        type(activity.getString(R.string.taldavia_entry_form_last_name), "Lovelace")
        type(activity.getString(R.string.taldavia_entry_form_email), "ada@example.com")
        type(activity.getString(R.string.taldavia_entry_form_phone), "6125550123")
        // The rules agreement's check box stands before its label.
        val nodes = allWindowNodes()
        val rules = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == activity.getString(R.string.taldavia_entry_form_rules_agreement) }
        nodes.take(rules).last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        runFor(300)
        tap(activity.getString(R.string.app_taldaviaEntryFormCheckInButton))
        awaitThat { backend.cheetah().recipients.containsKey("ada@example.com") }
        assertEquals("Ada", backend.cheetah().recipients["ada@example.com"]!!["first_name"])
        awaitThat { activity.scrolledTo(activity.getString(R.string.taldavia_banner_opted_in_title)) }
    }
}
