package com.obrolio.android.app.security

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** The account sheets' view helpers. */
object AppHelpers {
    /** The content view of the fragment's activity, which snackbars shown from a sheet attach to. */
    @JvmStatic
    fun requireActivityRoot(fragment: Fragment): ViewGroup =
        app.helpers.AppHelpers.getContentView(fragment.requireActivity())
}
