/*
 * Switches a MotionLayout between search layouts (fixed content, salon list, location, type-ahead)
 * and publishes map visibility through two state flows. transitionToContent maps a requested
 * ContentState to a constraint-set id, using the stored collapsed flag when no map mode is set; a
 * request made before the layout has a current state is held until the first transition completes.
 * When any transition completes, applyMotionState sets both flows and the collapsed flag, and
 * picks the transition and progress so later drags start from the right pair; mid-transition, the
 * listener emits opacity values. Content state, transition endpoints with progress, and the super
 * state are saved in a Bundle under separate keys and reapplied after layout.
 */
package com.obrolio.android.search.ui.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import com.obrolio.android.search.R

import logging.Logger
import mapstate.MapVisibility
import motionstate.isFullMapContent
import motionstate.isMapContent

class SearchMotionLayout(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs, 0) {

    /**
     * Visible in partial-map and full-map states and Hidden in the other states set by
     * applyMotionState. Transitioning carries a 0..1 opacity while moving into or out of a state
     * for which isMapContent holds.
     */
    private val mapState = MutableStateFlow<MapVisibility>(MapVisibility.Hidden)
    val mapStateFlow: Flow<MapVisibility> = mapState.asStateFlow()

    /**
     * Visible only in the two full-map states; Transitioning while entering or leaving them.
     */
    private val fullMapState = MutableStateFlow<MapVisibility>(MapVisibility.Hidden)
    val fullMapStateFlow: Flow<MapVisibility> = fullMapState.asStateFlow()

    /**
     * Holds a request that arrived while currentState was UNSET; onTransitionCompleted replays it
     * once and clears it.
     */
    private var pendingContentState: ContentState? = null
    /**
     * The collapsed flag decides between the collapsed and expanded ids when a request has no map
     * mode, and picks the start of the partial-map transition.
     */
    private var savedState = SavedState()

    /**
     * Map mode wins over the collapsed flag. Example: Salons(NO_MAP, shouldForceExpanded = false)
     * with isCollapsed = true resolves to salonsRecyclerCollapsed, and with shouldForceExpanded =
     * true to salonsRecyclerExpanded. FixedContent has no force option, so it always follows the
     * flag.
     */
    fun transitionToContent(contentState: ContentState) {
        val id = when (contentState) {
            is ContentState.FixedContent -> when {
                contentState.mapState == ContentState.MapMode.FULL_MAP -> {
                    R.id.fixedContentFullMap
                }
                contentState.mapState == ContentState.MapMode.PARTIAL_MAP -> {
                    R.id.fixedContentMap
                }
                savedState.isCollapsed -> {
                    R.id.fixedContentCollapsed
                }
                else -> {
                    R.id.fixedContentExpanded
                }
            }
            ContentState.LocationContent -> {
                R.id.locationContent
            }
            is ContentState.Salons -> when {
                contentState.mapState == ContentState.MapMode.FULL_MAP -> {
                    R.id.salonsRecyclerFullMap
                }
                contentState.mapState == ContentState.MapMode.PARTIAL_MAP -> {
                    R.id.salonsRecyclerMap
                }
                contentState.shouldForceExpanded || !savedState.isCollapsed -> {
                    R.id.salonsRecyclerExpanded
                }
                else -> {
                    R.id.salonsRecyclerCollapsed
                }
            }
            ContentState.TypeAheadContent -> {
                R.id.typeAhead
            }
        }

        when {
            // A later call before the first completion overwrites the held request, so only the
            // newest is replayed. If the layout already rests at id, nothing happens and
            // savedState.type is left as it was.
            currentState == ConstraintSet.UNSET -> pendingContentState = contentState
            currentState != id -> {
                // The type is recorded when the transition starts, so a save during the animation
                // already holds the target.
                savedState = savedState.copy(type = contentState)
                transitionToState(id)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Installed after inflation so that every completed transition runs applyMotionState and
        // replays any held request.
        setTransitionListener(TransitionListener())
    }

    /**
     * Any state that is not a Bundle goes straight to super. For a Bundle, requireNotNull throws
     * if the content-state key is absent.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        with(state as? Bundle) {
            if (this == null) {
                super.onRestoreInstanceState(state)
            } else {
                savedState = requireNotNull(getParcelableCompat(KEY_SEARCH_MOTION_LAYOUT_SAVED_STATE, SavedState::class.java))

                // Rebuilds the saved transition and puts it back at its saved progress before the
                // motion state is applied.
                getParcelableCompat(KEY_SEARCH_MOTION_LAYOUT_TRANSITION_STATE, TransitionState::class.java)?.let { transitionState ->
                    setTransition(transitionState.startState, transitionState.endState)
                    progress = transitionState.progress

                    // applyMotionState reads currentState, which is only usable after layout; if
                    // the view is not laid out or a layout is pending, the call waits for the next
                    // layout change. The listener removes itself, so it runs once.
                    if (isLaidOut && !isLayoutRequested) {
                        applyMotionState(currentState)
                    } else {
                        addOnLayoutChangeListener(object : OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                view.removeOnLayoutChangeListener(this)
                                applyMotionState(currentState)
                            }
                        })
                    }
                }

                // The super state comes back from its own key in the Bundle, so the view hierarchy
                // restores as usual.
                val superState = getParcelableCompat(KEY_SUPER_SEARCH_MOTION_LAYOUT_SAVED_STATE, Parcelable::class.java)
                super.onRestoreInstanceState(superState)
            }
        }
    }

    /**
     * Three entries under separate keys: content state, the current transition with its progress,
     * and the super state.
     */
    override fun onSaveInstanceState(): Parcelable {
        return bundleOf(
            KEY_SEARCH_MOTION_LAYOUT_SAVED_STATE to savedState,
            KEY_SEARCH_MOTION_LAYOUT_TRANSITION_STATE to TransitionState(startState, endState, progress),
            KEY_SUPER_SEARCH_MOTION_LAYOUT_SAVED_STATE to super.onSaveInstanceState(),
        )
    }

    /**
     * For each resting state, sets both flows and selects a transition ending at or starting from
     * that state, with progress 0 or 1 so the layout stays put but can be dragged along it.
     * Example: fixedContentCollapsed gives the collapsed-to-expanded transition at progress 0. Map
     * states leave isCollapsed alone, so leaving the map returns to the earlier collapse variant.
     */
    private fun applyMotionState(state: Int) = when (state) {
        // UNSET is only logged; flows and transition stay as they are.
        ConstraintSet.UNSET -> Logger.e("State unknown")
        R.id.fixedContentCollapsed -> {
            mapState.value = MapVisibility.Hidden
            fullMapState.value = MapVisibility.Hidden
            savedState = savedState.copy(isCollapsed = true)
            setTransition(R.id.fixedContentCollapsed, R.id.fixedContentExpanded)
            progress = 0f
        }
        R.id.fixedContentFullMap -> {
            mapState.value = MapVisibility.Visible
            fullMapState.value = MapVisibility.Visible
            // The full-map transition starts from the partial map, so dragging back out of full
            // map lands on the partial map, not on the list.
            setTransition(R.id.fixedContentMap, R.id.fixedContentFullMap)
            progress = 1f
        }
        R.id.fixedContentExpanded -> {
            mapState.value = MapVisibility.Hidden
            fullMapState.value = MapVisibility.Hidden
            savedState = savedState.copy(isCollapsed = false)
            setTransition(R.id.fixedContentCollapsed, R.id.fixedContentExpanded)
            progress = 1f
        }
        R.id.fixedContentMap -> {
            mapState.value = MapVisibility.Visible
            fullMapState.value = MapVisibility.Hidden
            // Example: with isCollapsed = false the transition becomes fixedContentExpanded to
            // fixedContentMap at progress 1.
            val startId = if (savedState.isCollapsed) {
                R.id.fixedContentCollapsed
            } else {
                R.id.fixedContentExpanded
            }
            setTransition(startId, R.id.fixedContentMap)
            progress = 1f
        }
        R.id.salonsRecyclerCollapsed -> {
            mapState.value = MapVisibility.Hidden
            fullMapState.value = MapVisibility.Hidden
            savedState = savedState.copy(isCollapsed = true)
            setTransition(R.id.salonsRecyclerCollapsed, R.id.salonsRecyclerExpanded)
            progress = 0f
        }
        R.id.salonsRecyclerFullMap -> {
            mapState.value = MapVisibility.Visible
            fullMapState.value = MapVisibility.Visible
            setTransition(R.id.salonsRecyclerMap, R.id.salonsRecyclerFullMap)
            progress = 1f
        }
        R.id.salonsRecyclerExpanded -> {
            mapState.value = MapVisibility.Hidden
            fullMapState.value = MapVisibility.Hidden
            savedState = savedState.copy(isCollapsed = false)
            setTransition(R.id.salonsRecyclerCollapsed, R.id.salonsRecyclerExpanded)
            progress = 1f
        }
        R.id.salonsRecyclerMap -> {
            mapState.value = MapVisibility.Visible
            fullMapState.value = MapVisibility.Hidden
            val startId = if (savedState.isCollapsed) {
                R.id.salonsRecyclerCollapsed
            } else {
                R.id.salonsRecyclerExpanded
            }
            setTransition(startId, R.id.salonsRecyclerMap)
            progress = 1f
        }
        // Location and type-ahead leave flows, flag and transition unchanged; any other id throws
        // IllegalStateException through error.
        R.id.locationContent,
        R.id.typeAhead, -> Unit // no-op
        else -> error("Unknown SearchMotionLayout state encountered")
    }

    private inner class TransitionListener : TransitionAdapter() {

        /**
         * The state is applied before the held request is replayed, so the replay sees a set
         * currentState and the current collapsed flag. Clearing the field first stops the same
         * request from being replayed again.
         */
        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
            applyMotionState(currentId)
            pendingContentState?.let { contentState ->
                pendingContentState = null
                transitionToContent(contentState)
            }
        }

        /**
         * Progress becomes opacity: leaving full map at progress 0.25 emits Transitioning(0.75),
         * entering emits Transitioning(0.25). When both ends, or neither, are map states, the flow
         * keeps its value.
         */
        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            when {
                startId.isFullMapContent() && !endId.isFullMapContent() -> {
                    // Transitioning from full map to non-full map, decrease map opacity
                    fullMapState.value = MapVisibility.Transitioning(1f - progress)
                }
                endId.isFullMapContent() && !startId.isFullMapContent() -> {
                    // Transitioning from non-full content to full map, increase map opacity
                    fullMapState.value = MapVisibility.Transitioning(progress)
                }
            }

            when {
                startId.isMapContent() && !endId.isMapContent() -> {
                    // Transitioning from partial map to no map, to decrease map opacity
                    mapState.value = MapVisibility.Transitioning(1f - progress)
                }
                endId.isMapContent() && !startId.isMapContent() -> {
                    // Transitioning from no map to partial map, increase map opacity
                    mapState.value = MapVisibility.Transitioning(progress)
                }
            }
        }
    }

    /**
     * Endpoints and progress are written and read in the same order: start, end, progress.
     */
    private class TransitionState(
        @IdRes val startState: Int,
        @IdRes val endState: Int,
        val progress: Float,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(startState)
            out.writeInt(endState)
            out.writeFloat(progress)
        }

        companion object {
            @JvmField
            val CREATOR = object : Creator<TransitionState> {
                override fun createFromParcel(parcel: Parcel): TransitionState = TransitionState(
                    startState = parcel.readInt(),
                    endState = parcel.readInt(),
                    progress = parcel.readFloat(),
                )

                override fun newArray(size: Int): Array<TransitionState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The defaults, Salons() with no map and collapsed, are used until a transition or a restore
     * replaces them. The non-null assertion in createFromParcel throws if the stored type reads
     * back as null.
     */
    private data class SavedState(
        val type: ContentState = ContentState.Salons(),
        val isCollapsed: Boolean = true,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(type, flags)
            out.writeInt(if (isCollapsed) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(
                    type = parcel.readParcelable(SavedState::class.java.classLoader)!!,
                    isCollapsed = parcel.readInt() != 0,
                )

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Each variant writes its own parcel format, and its CREATOR reads it back in the same order.
     */
    sealed class ContentState : Parcelable {

        enum class MapMode { NO_MAP, PARTIAL_MAP, FULL_MAP }
        data class Salons(
            val mapState: MapMode = MapMode.NO_MAP,
            val shouldForceExpanded: Boolean = false,
        ) : ContentState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // The enum is stored by name; renaming a constant makes valueOf throw
                // IllegalArgumentException for state saved under the old name.
                out.writeString(mapState.name)
                out.writeInt(if (shouldForceExpanded) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = object : Creator<Salons> {
                    override fun createFromParcel(parcel: Parcel): Salons = Salons(
                        mapState = MapMode.valueOf(parcel.readString()!!),
                        shouldForceExpanded = parcel.readInt() != 0,
                    )

                    override fun newArray(size: Int): Array<Salons?> = arrayOfNulls(size)
                }
            }
        }

        object LocationContent : ContentState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Writes a placeholder int that createFromParcel reads and discards before
                // returning the same singleton, so identity checks still match after a restore.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Creator<LocationContent> {

                override fun createFromParcel(source: Parcel): LocationContent {
                    source.readInt()
                    return LocationContent
                }

                override fun newArray(size: Int): Array<LocationContent?> = arrayOfNulls(size)
            }
        }

        object TypeAheadContent : ContentState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Creator<TypeAheadContent> {

                override fun createFromParcel(source: Parcel): TypeAheadContent {
                    source.readInt()
                    return TypeAheadContent
                }

                override fun newArray(size: Int): Array<TypeAheadContent?> = arrayOfNulls(size)
            }
        }

        data class FixedContent(
            val mapState: MapMode,
        ) : ContentState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(mapState.name)
            }

            companion object {
                @JvmField
                val CREATOR = object : Creator<FixedContent> {

                    override fun createFromParcel(parcel: Parcel): FixedContent = FixedContent(
                        mapState = MapMode.valueOf(parcel.readString()!!),
                    )

                    override fun newArray(size: Int): Array<FixedContent?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The three keys must stay distinct, or one saved entry would overwrite another in the Bundle.
     */
    companion object {
        private const val KEY_SEARCH_MOTION_LAYOUT_SAVED_STATE = "key_search_motion_layout_saved_state"
        private const val KEY_SUPER_SEARCH_MOTION_LAYOUT_SAVED_STATE = "key_super_search_motion_layout_saved_state"
        private const val KEY_SEARCH_MOTION_LAYOUT_TRANSITION_STATE = "key_search_motion_layout_transition_state"
    }
}

// Uses the typed lookup on API 33+ and the legacy one below it
private fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed lookup returns null when the stored value is not of clazz.
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
