/*
 * A single FlowCollector whose tag, fixed at construction, picks what each emitted value does to
 * the target object. Depending on the tag, the value goes to a view model, a slider, insets,
 * anchor or sheet state, a callback, a tag registrar, a state holder or a state flow. Target and
 * value are cast unchecked, so a wrong type for the tag throws ClassCastException. One tag stores
 * the value and aborts the upstream flow, so that collector takes at most one item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import android.os.Build
import android.view.View
import app.reflect.internal.AbortFlowCollector
import app.insets.InsetsHolder
import app.insets.WindowInsetsHelper
import logging.AppLogger
import app.profile.ProfileState
import app.profile.ProfileViewModel
import app.salon.search.AnalyticsResultsViewState
import app.salon.search.UpdateViewState
import app.search2.ActionRequestScroll
import app.search2.AlertState
import app.search2.BottomSheetScaffolds
import app.search2.BottomSheetState
import app.search2.ErrorSearchResult
import app.search2.ListMode
import app.search2.MapMode
import app.search2.PagerState
import app.search2.SalonSheetState
import app.search2.SheetState
import app.search2.SheetValue
import app.sheet.AnchorState
import app.slider.SliderController
import app.store.StateHolderBase
import app.solvalin.MarchMadnessState
import app.tags.ChannelRegistrar
import app.tags.TagGroup
import app.tags.TagItem
import com.urbanairship.UALog
import debugsettings.LogAllActionsEventsAndStates
import debugsettings.readFeatureFlag
import featureflags.FeatureFlagManager
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.AbortFlowException

class TaskDispatcher(
    private val tag: Int,
    private val target: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (tag) {
            // Forwards every value, null included, to the view model's handleEvent.
            0 -> {
                val vm = target as StateViewModel
                vm.handleEvent(value)
            }

            1 -> {
                // Any Number is accepted; an Int 3 reaches the slider as 3.0f.
                val amount = (value as Number).toFloat()
                val controller = target as SliderController
                controller.slider.setValue(amount)
            }

            2 -> {
                value as Unit
                val holder = target as InsetsHolder
                // The insets dispatch runs only on API level 34 and later; on older devices the
                // signal is dropped.
                if (Build.VERSION.SDK_INT >= 34) {
                    WindowInsetsHelper.dispatch(holder.resolveTarget(), holder.view as View)
                }
            }

            3 -> {
                // The string's content is never read; every emission makes the same anchor update.
                value as String
                val anchor = target as AnchorState
                anchor.state.update(2)
            }

            4 -> {
                val collector = target as AbortFlowCollector
                // Stores the value, then throws so the upstream flow stops; the exception is built
                // with this dispatcher as its owner.
                collector.result = value
                throw AbortFlowException(this)
            }

            5 -> {
                if (value as Boolean) {
                    // Only true runs the callback; false does nothing.
                    val action = target as () -> Unit
                    action()
                }
            }

            6 -> {
                val pair = value as Pair<*, *>
                val state = pair.first as SheetValue
                val isVisible = pair.second as Boolean
                // Acts only when the sheet is reported not visible; a visible sheet leaves all
                // state alone.
                if (!isVisible) {
                    val salonSheetState = target as SalonSheetState
                    val mode = salonSheetState.currentMode()
                    val anchor = BottomSheetScaffolds.toBottomSheetValue(state)
                    // Nothing changes unless the current mode is a bottom sheet with a different
                    // anchor, so repeating the same SheetValue does nothing after the first
                    // switch.
                    if (mode is BottomSheetState && mode.anchor != anchor) {
                        val switched = BottomSheetState(anchor)
                        salonSheetState.mode.setValue(switched)
                        // Branches on the SheetValue's declaration position: the first switches to
                        // ListMode, the second clears initialized, and the third and fourth switch
                        // to MapMode. For example, a third-position value paired with false and a
                        // differing anchor sets the new BottomSheetState and then MapMode.
                        when (state.ordinal) {
                            0 -> {
                                salonSheetState.sheetVisibility.switchMode(ListMode)
                            }

                            1 -> {
                                salonSheetState.sheetVisibility.initialized.setValue(false)
                            }

                            2, 3 -> {
                                salonSheetState.sheetVisibility.switchMode(MapMode)
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }

            7 -> {
                val state = value as PagerState
                // A Partial bottom sheet gives HYBRID, Collapsed gives FULL_MAP, both expanded
                // anchors give FULL_LIST, and a scroll request gives FOCUSED_STATE.
                val viewState = when (state) {
                    is AlertState -> null
                    is BottomSheetState -> {
                        when (state.anchor) {
                            SheetState.Collapsed -> AnalyticsResultsViewState.FULL_MAP
                            SheetState.Expanded -> AnalyticsResultsViewState.FULL_LIST
                            SheetState.FullyExpanded -> AnalyticsResultsViewState.FULL_LIST
                            SheetState.Partial -> AnalyticsResultsViewState.HYBRID
                        }
                    }

                    is ActionRequestScroll -> {
                        AnalyticsResultsViewState.FOCUSED_STATE
                    }

                    is ErrorSearchResult -> {
                        null
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // Alert and error states map to null and skip the callback; any other PagerState
                // subtype throws before this point.
                if (viewState != null) {
                    val callback: (UpdateViewState) -> Unit = target as (UpdateViewState) -> Unit
                    val updateEvent = UpdateViewState(viewState)
                    callback(updateEvent)
                }
            }

            8 -> {
                val state = value as ProfileState
                val vm = target as ProfileViewModel
                vm.stateRef.set(state)
            }

            9 -> {
                // Adds each item's name to a fresh builder in list order; an empty list adds
                // nothing before build.
                fun List<TagItem>.convertToTagGroup(): TagGroup {
                    val builder = TagGroup.newBuilder()
                    forEach { item ->
                        builder.add(item.name)
                    }
                    return builder.build()
                }

                val tagItems = value as List<TagItem>
                val tagGroup = tagItems.convertToTagGroup()
                // Only the registrar cast and the registration are guarded, and their failures are
                // logged and swallowed; a bad value cast or builder failure above propagates.
                try {
                    val registrar = target as ChannelRegistrar
                    ChannelRegistrar.register(registrar, tagGroup)
                } catch (e: Exception) {
                    UALog.e(e, "Failed to process remote data")
                }
            }

            10 -> {
                val holder = target as StateHolderBase
                val flags = holder.lastValue as FeatureFlagManager
                // Logs the holder's simple class name and the value only when the debug flag is
                // on; holder.lastValue must hold the FeatureFlagManager.
                if (flags.readFeatureFlag(LogAllActionsEventsAndStates.INSTANCE)) {
                    val logger = AppLogger
                    logger.debug("${holder.javaClass.simpleName}: $value")
                }
                // Handles the action whether or not it was logged; a null value fails the cast to
                // Any.
                holder.handleAction(value as Any)
            }

            else -> {
                // Every tag not listed above, negative ones included, lands here; a null state or
                // null content leaves the flow unchanged.
                val state = value as MarchMadnessState?
                if (state != null) {
                    state.buildTaldaviaData().content?.let { items ->
                        val flow = target as MutableStateFlow<Any?>
                        // Publishes the content items to the target flow, replacing its current
                        // value.
                        flow.value = items
                    }
                }
            }
        }
    }


}
