package databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** View binding of layout/survey_overlay (merged into SurveyOverlayView); [kind] is the layout's index among the merged bindings. */
class SurveyOverlayBinding(
    private val root: View,
    val closeButton: ImageView,
    val negativeSurveyButton: MaterialButton,
    val positiveSurveyButton: MaterialButton,
    val surveyTitle: MaterialTextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
