package app.helpers

import android.view.LayoutInflater
import android.view.View

/** The layout inflater of the view's context (AppHelpers.getLayoutInflater as an extension). */
fun View.getLayoutInflater(): LayoutInflater = AppHelpers.getLayoutInflater(this)
