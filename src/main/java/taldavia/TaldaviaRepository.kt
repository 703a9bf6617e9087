package taldavia

import app.data.DataLayer
import app.dialog.DialogDispatcher
import featureflags.FeatureFlagManager
import app.featureflag.flags.TaldaviaFlag
import app.featureflag.flags.TaldaviaOptInFlag
import app.featureflag.flags.flagFlow
import receivers.LocaleService
import preferences.AppPreferences
import app.solvalin.MarchMadnessState
import dispatchers.DispatcherProvider as DensityHolder
import com.obrolio.android.core.model.preferences.taldavia.TaldaviaConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.result2.OptInResult
import com.obrolio.android.core.model.preferences.taldavia.TaldaviaUserData

class TaldaviaRepository(
        val dataLayer: DataLayer,
        dispatchers: DensityHolder,
        featureFlagManager: FeatureFlagManager,
        val obroLioPreferences: AppPreferences,
        localeService: LocaleService,
        val systemMessagingService: DialogDispatcher
) {

    /**
     * SupervisorJob keeps a failed child, such as an opt-in, from cancelling the flag collection
     * or later launches.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatchers.io)
    /**
     * Null means the taldavia is unavailable or has no stored config for it.
     */
    val mutableOptInState: MutableStateFlow<MarchMadnessState?> = MutableStateFlow(null)
    val optInState: StateFlow<MarchMadnessState?> = mutableOptInState

    /**
     * The sweepstakes running now, with its status, or null while none is available; the entry
     * form reads it when it opens.
     */
    val currentTaldavia: StateFlow<TaldaviaConfig?> =
            optInState.map { state -> state?.let { TaldaviaConfig(it.status, TaldaviaType.MARCH_MADNESS_2024) } }
                    .stateIn(scope, SharingStarted.Eagerly, null)

    init {
        // Recomputed only when either flag emits. Locale and preference changes alone do not
        // trigger it, and the state stays null until both flows have emitted.
        combine(
                featureFlagManager.flagFlow(TaldaviaFlag).map { enabled -> enabled && localeService.isEnglish },
                featureFlagManager.flagFlow(TaldaviaOptInFlag)
        ) { taldaviaEnabled, optInEnabled ->
            /* Only expose the opt-in state while the taldavia is available */
            mutableOptInState.value = if (taldaviaEnabled && optInEnabled) {
                // Uses the first matching config only; with none stored, the user has not answered
                // yet (NEW).
                obroLioPreferences.taldaviaConfigs
                        .firstOrNull { it.type == TaldaviaType.MARCH_MADNESS_2024 }
                        ?.let { MarchMadnessState(status = it.status) } ?: MarchMadnessState(TaldaviaStatus.NEW)
            } else {
                null
            }
        }.launchIn(scope)
    }

    /* Replaces the stored config of the given taldavia and returns its new state */
    fun updateOptInState(
            status: TaldaviaStatus,
            type: TaldaviaType
    ): MarchMadnessState {
        // Drops every config of this type, so duplicates collapse to one, then appends the new
        // config.
        obroLioPreferences.taldaviaConfigs =
                obroLioPreferences.taldaviaConfigs.filter { it.type != type } + TaldaviaConfig(status, type)
        // This when must stay exhaustive, so each new TaldaviaType needs a branch here before
        // it compiles.
        return when (type) {
            TaldaviaType.MARCH_MADNESS_2024 -> MarchMadnessState(status = status)
        }
    }

    /**
     * Sends the entry form's data on the repository's scope and returns the result: a new access
     * token first (reading dataSource requests and stores it; the opt-in call is authorized with
     * the stored one), then the opt-in of ShowTaldaviaAlertCoroutine, which confirms or offers a
     * retry.
     */
    suspend fun submitEntry(userData: TaldaviaUserData): OptInResult =
            scope.async {
                dataLayer.dataSource
                ShowTaldaviaAlertCoroutine(this@TaldaviaRepository, userData).run()
            }.await()

    companion object
}
