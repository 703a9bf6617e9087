package app.dialogs

import android.content.Context
import androidx.annotation.StyleRes

/**
 * The bottom-sheet dialog of the app's dialog fragments (BaseBindingDialogFragment,
 * ComposeDialogFragment), themed by the fragment.
 */
open class BaseDialog(context: Context, @StyleRes theme: Int) : l5.e_2(context, theme)
