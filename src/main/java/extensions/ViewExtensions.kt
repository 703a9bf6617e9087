package extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import kotlinx.coroutines.flow.Flow
import helpers.clicks as viewClicks

/** The view's clicks while the flow is collected. */
fun View.clicks(): Flow<Unit> = viewClicks()

/** A string resource, read through the view's context. */
fun View.getString(@StringRes id: Int): String = context.getString(id)

/** Sets the compound drawables by side (start and end follow the layout direction); a side left out is cleared. */
fun TextView.setDrawables(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null,
) = setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
