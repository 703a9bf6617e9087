package state

import com.obrolio.android.core.ui.util.Text
import survey.SurveyDataType

/**
 * Survey contents the overlay starts with.
 */
object SurveyDataTypes {
    /** No survey chosen yet: every text is empty. */
    @JvmField
    val DEFAULT: SurveyDataType = object : SurveyDataType {
        override fun title(): Text? = null

        override fun positiveButtonText(): Text? = null

        override fun negativeButtonText(): Text? = null
    }
}
