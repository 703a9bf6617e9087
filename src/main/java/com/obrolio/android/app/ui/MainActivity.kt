/*
 * The app's main activity installs the splash screen and streams IME visibility changes of its
 * root view to the IME visibility manager. It also turns creation, new view intents and dialog
 * callbacks into actions passed to dispatchAction. Its view model comes from the injected factory,
 * through the lambda handed to BaseActivity. A companion holds fixed sample check-in details.
 */
package com.obrolio.android.app.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.findNavController
import app.core.bridge.AssistedViewModelFactory
import ime.ImeVisibilityManager
import app.splash.AlertDialogConfirmed
import app.splash.AlertDialogDismissed
import app.splash.OnCreate
import app.splash.ProcessNewIntent
import app.analytics.source.UnspecifiedCheckedInSource
import app.support.BaseActivity
import app.ui2.ActionListener
import app.viewmodel.ActorViewModel
import com.obrolio.android.R
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.home.CheckInProgressDetails
import com.obrolio.android.core.model.home.GuestNumber
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.SalonAddress
import com.obrolio.android.core.model.webservices.result.SalonDistance
import dagger.hilt.android.AndroidEntryPoint
import insets.imeVisibilityChanges
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import q2.I_2
import util.ScreenUtils

@AndroidEntryPoint
public class MainActivity : BaseActivity({ activity -> (activity as MainActivity).createViewModel() }), ActionListener {
    // Factory that createViewModel calls with the activity's SavedStateHandle.
    @Inject
    internal lateinit var preferencesStore: AssistedViewModelFactory
    @Inject
    internal lateinit var imeVisibilityManager: ImeVisibilityManager

    /**
     * Navigation controller of this activity's [R.id.nav_host_container].
     */
    val navController: I_2 by lazy {
        // Lazy, so the lookup waits until first use; findNavController throws
        // IllegalStateException if the nav host is not in the layout yet.
        findNavController(R.id.nav_host_container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.title_app_name))

        // The SplashScreen API requires this call before super.onCreate, which is why it comes
        // first.
        val splashScreen = installSplashScreen()
        // Removing the provided view at once skips any exit animation.
        splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
            splashScreenViewProvider.remove()
        }
        // On recreation, the splash is released immediately rather than held by a keep condition.
        if (savedInstanceState != null) {
            splashScreen.setKeepOnScreenCondition { false }
        }

        super.onCreate(savedInstanceState)

        // The cast assumes the binding root is a FragmentContainerView and throws
        // ClassCastException otherwise.
        val root: FragmentContainerView = binding.root as FragmentContainerView
        // Forward IME visibility changes of the root view to the IME visibility manager
        root.imeVisibilityChanges(additionalWindowInsetListener = { _, _ -> })
            .distinctUntilChanged { old, new -> old == new }
            .onEach(imeVisibilityManager::updateImeVisibility)
            .launchIn(lifecycleScope)

        // Content is never laid out into the display cutout area.
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER

        // The second argument is true only on first creation, for example false after a rotation
        // restores saved state.
        dispatchAction(
            OnCreate(
                intent,
                savedInstanceState == null,
                ScreenUtils.isTablet(resources)
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        // Replaced before anything else, so later getIntent calls return the new intent.
        setIntent(intent)
        super.onNewIntent(intent)
        // Only ACTION_VIEW intents become actions; any other intent just replaces the stored one.
        when (intent.action) {
            Intent.ACTION_VIEW -> {
                dispatchAction(ProcessNewIntent(intent))
            }
        }
    }

    /** The activity's view model, made by the injected factory with the activity's saved state. */
    private fun createViewModel(): ActorViewModel =
        ViewModelProvider(
            this,
            viewModelFactory { initializer { preferencesStore.f(createSavedStateHandle()) as ActorViewModel } },
        )[ActorViewModel::class.java]

    // SimpleDialogFragment's callbacks: the negative button, a dismissal with no button, and the
    // positive button.
    override fun onEvent(dialogId: String) {
        dispatchAction(AlertDialogDismissed(dialogId))
    }

    // Nothing is dispatched for this callback.
    override fun onAction(dialogId: String) = Unit

    override fun onResult(dialogId: String, parcelable: Parcelable?) {
        // The parcelable is dropped; only the dialog id is dispatched.
        dispatchAction(AlertDialogConfirmed(dialogId))
    }

    companion object {
        /**
         * Sample check-in progress details.
         */
        @JvmField
        val SAMPLE_CHECK_IN_PROGRESS_DETAILS: CheckInProgressDetails = run {
            // Evaluated once when the companion is initialized, so every reader shares this single
            // instance built from fixed values.
            val address = SalonAddress("100 Example Ave", null, "Sample City", "USA", "00000", "MN")
            val distance = SalonDistance(0.37, SalonDistance.DistanceUnit.MILES)
            val salon = Salon(
                "Sample Salon",
                "0296",
                address,
                "(555) 010-0000",
                distance,
                false,
                -93.225078,
                44.73252,
                null,
                LocalTime.of(9, 0),
                LocalTime.of(21, 0),
                1920672000000L,
                null,
                null,
                null
            )
            val details = CheckInDetails("Test Testerton", GuestNumber.ONE, "5551234567", salon, false)
            CheckInProgressDetails(details, false, UnspecifiedCheckedInSource, false, null, null)
        }
    }
}
