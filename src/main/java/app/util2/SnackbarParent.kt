package app.util2

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.helpers.AppHelpers

/** The view a snackbar shown from this fragment (or its sheet) attaches to: its activity's content. */
fun Fragment.snackbarParent(): ViewGroup = AppHelpers.getContentView(requireActivity())
