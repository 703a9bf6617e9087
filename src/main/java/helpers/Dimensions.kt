package helpers

import android.view.View

/** The dimension resource [id] in pixels, as a float (Resources.getDimension). */
fun View.getDimension(id: Int): Float = resources.getDimension(id)

/** The dimension resource [id] in whole pixels (Resources.getDimensionPixelSize). */
fun View.getDimensionPixelSize(id: Int): Int = resources.getDimensionPixelSize(id)
