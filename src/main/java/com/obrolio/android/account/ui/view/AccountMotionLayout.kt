/*
 * Saves and restores this view's start state, end state and progress. On save, the superclass
 * state and a MotionLayoutSavedState go into one Bundle under two private keys. On restore, the
 * same keys are read, the saved values are reapplied, and the inner superclass state is passed
 * back up.
 */
package com.obrolio.android.account.ui.view

import accountview.MotionLayoutSavedState
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.core.os.bundleOf
import f1.t_2

internal class AccountMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : t_2(context, attrs) {
    /**
     * Anything that is not a Bundle, null included, goes to the superclass unchanged.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        (parcelable as? Bundle)?.run {
            // API 33 and above use the typed getParcelable overload, and older releases use the
            // deprecated untyped one.
            val motionLayoutSavedState = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(KEY_ACCOUNT_MOTION_LAYOUT_SAVED_STATE, MotionLayoutSavedState::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<MotionLayoutSavedState>(KEY_ACCOUNT_MOTION_LAYOUT_SAVED_STATE)
            }
            // If the key is absent, the current start state, end state and progress stay as they
            // are.
            motionLayoutSavedState
                ?.let {
                    y(it.startState, it.endState)
                    // Progress is assigned only after y has received the saved start and end
                    // states.
                    progress = it.progress
                }
            val superState = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(KEY_SUPER_ACCOUNT_MOTION_LAYOUT_SAVED_STATE, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(KEY_SUPER_ACCOUNT_MOTION_LAYOUT_SAVED_STATE)
            }
            // The superclass gets the state it produced at save time, not the wrapping Bundle.
            super.onRestoreInstanceState(superState)
        } ?: super.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val motionLayoutSavedState = MotionLayoutSavedState(
            startState = startState,
            endState = endState,
            progress = progress,
        )
        return bundleOf(
            KEY_SUPER_ACCOUNT_MOTION_LAYOUT_SAVED_STATE to superState,
            KEY_ACCOUNT_MOTION_LAYOUT_SAVED_STATE to motionLayoutSavedState,
        )
    }

    companion object {
        private const val KEY_SUPER_ACCOUNT_MOTION_LAYOUT_SAVED_STATE = "key_super_account_motion_layout_saved_state"
        private const val KEY_ACCOUNT_MOTION_LAYOUT_SAVED_STATE = "key_account_motion_layout_saved_state"
    }
}
