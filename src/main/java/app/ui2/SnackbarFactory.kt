package app.ui2

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.snackbar.Snackbar
import com.obrolio.android.app.R
import com.obrolio.android.app.ui.xml.view.CustomSnackbarView

/**
 * Provides factory functions for [CustomSnackbar]s.
 *
 * Works on a given [ViewGroup] for determining root parent view
 */
internal object SnackbarFactory {

    /**
     * Creates a [CustomSnackbar] attached to the given [viewGroup].
     *
     * The message will be set to the string resource value corresponding
     * to id [messageResId].
     */
    fun makeFromResource(viewGroup: ViewGroup, @StringRes messageResId: Int): CustomSnackbar {
        val message = viewGroup.resources.getString(messageResId)
        return makeFromText(viewGroup, message)
    }

    /**
     * Creates a [CustomSnackbar] with a custom view belonging to the given
     * [viewGroup] [ViewGroup]. The message within the Snackbar view will be
     * set to [message].
     */
    fun makeFromText(viewGroup: ViewGroup, message: String): CustomSnackbar {
        // Passing viewGroup with attachToRoot false gives the view layout params from the parent
        // without adding it. The snackbar then owns the view.
        val snackbarContentView = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.view_snackbar, viewGroup, false
        ) as CustomSnackbarView
        snackbarContentView.setMessage(message)
        return CustomSnackbar(viewGroup.context, viewGroup, snackbarContentView, snackbarContentView)
            .apply {
                // This overrides any duration set earlier, so every snackbar from this factory is
                // long.
                duration = Snackbar.LENGTH_LONG
                with(view) {
                    // Keeps the snackbar above the system bars.
                    val bottomOffset = ViewCompat.getRootWindowInsets(viewGroup)
                        ?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0
                    // The margin is the dimension plus the system bar inset. For example, 36 px
                    // plus a 48 px inset gives a bottomMargin of 84 px.
                    val snackbarMarginBottom =
                        resources.getDimensionPixelSize(R.dimen.common_margin_4_5x)

                    // The view's layout params must be FrameLayout.LayoutParams, or this cast
                    // throws.
                    updateLayoutParams<FrameLayout.LayoutParams> {
                        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        bottomMargin = snackbarMarginBottom + bottomOffset
                    }
                    // Clears the snackbar's default background so only the inflated content view
                    // draws one.
                    setBackgroundColor(Color.TRANSPARENT)
                }
            }
    }
}
