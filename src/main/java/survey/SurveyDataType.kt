package survey

import android.view.View
import com.obrolio.android.core.ui.util.Text

/**
 * The texts of the survey overlay: its title and its two answer buttons.
 */
interface SurveyDataType {
    fun title(): Text?

    fun positiveButtonText(): Text?

    fun negativeButtonText(): Text?

    companion object {
        /** The view with this id among rootView's children (as a view binding looks it up). */
        fun <T : View> findChildViewById(rootView: View, id: Int): T? = F4.a_2.E(rootView, id)
    }
}
