/*
 * Inflates layout/fragment_feedback_form or wraps an already inflated view, then finds each child
 * by id and stores the references with the LinearLayout root. inflate creates the view detached
 * and adds it to parent only afterwards, so bind always receives the layout's own root rather than
 * parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.obrolio.android.R
import com.obrolio.android.core.ui.xml.view.InputFieldView
import com.obrolio.android.home.ui.view.GiveFeedbackButton

/** View binding of layout/fragment_feedback_form (FeedbackFormFragment). */
class FragmentFeedbackFormBinding(
    private val root: LinearLayout,
    val closeButton: ImageView,
    val emailInput: InputFieldView,
    val feedbackInput: InputFieldView,
    val firstNameInput: InputFieldView,
    val imageSelect: GiveFeedbackButton,
    val lastNameInput: InputFieldView,
    val phoneInput: InputFieldView,
    val sendFeedbackButton: GiveFeedbackButton,
    val sendFeedbackContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFeedbackFormBinding {
            // With false, parent still supplies the new view's layout params, and the call returns
            // the layout root that bind casts to LinearLayout.
            val view = inflater.inflate(R.layout.fragment_feedback_form, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The view must be a LinearLayout containing every listed id; otherwise the cast throws,
         * or a null lookup fails at the non-null parameters.
         */
        @JvmStatic
        fun bind(view: View): FragmentFeedbackFormBinding = FragmentFeedbackFormBinding(
            view as LinearLayout,
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.emailInput),
            view.findViewById(R.id.feedbackInput),
            view.findViewById(R.id.firstNameInput),
            view.findViewById(R.id.imageSelect),
            view.findViewById(R.id.lastNameInput),
            view.findViewById(R.id.phoneInput),
            view.findViewById(R.id.sendFeedbackButton),
            view.findViewById(R.id.sendFeedbackContainer),
        )
    }
}
