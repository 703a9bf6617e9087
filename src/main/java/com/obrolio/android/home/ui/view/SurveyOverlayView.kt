/*
 * Inflates the survey overlay layout, verifies its four child views, and keeps them in a private
 * binding. Assigning dataType writes the title and both button texts from that type's methods. The
 * second init block pushes the default through the setter, so the texts show from construction.
 * That block depends on binding being assigned first, since initializers and init blocks run in
 * declaration order.
 */
package com.obrolio.android.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import databinding.SurveyOverlayBinding
import com.obrolio.android.core.ui.xml.extensions.layoutInflater
import state.SurveyDataTypes
import survey.SurveyDataType
import textviews.applyText

class SurveyOverlayView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding: SurveyOverlayBinding

    init {
        layoutInflater.inflate(2131493122, this)
        // Every view of the layout must be present; id names the one being checked.
        var id = 2131296559
        // run returns null at the first absent view, leaving its id for the error message.
        val found = run {
            val imageView = SurveyDataType.findChildViewById<ImageView>(this, id) ?: return@run null
            id = 2131297129
            val negativeSurveyButton = SurveyDataType.findChildViewById<MaterialButton>(this, id) ?: return@run null
            id = 2131297301
            val positiveSurveyButton = SurveyDataType.findChildViewById<MaterialButton>(this, id) ?: return@run null
            id = 2131297582
            val surveyTitle = SurveyDataType.findChildViewById<MaterialTextView>(this, id) ?: return@run null
            SurveyOverlayBinding(this, imageView, negativeSurveyButton, positiveSurveyButton, surveyTitle, 3)
        }
        binding = found ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * A property initializer stores the value in the backing field without calling the setter, so
     * no text is set at this point.
     */
    var dataType: SurveyDataType = SurveyDataTypes.DEFAULT
        set(value) {
            // The field is stored before the views are updated, so dataType already reads back the
            // new value while the texts are being applied.
            field = value
            binding.surveyTitle.applyText(value.title())
            binding.positiveSurveyButton.applyText(value.positiveButtonText())
            binding.negativeSurveyButton.applyText(value.negativeButtonText())
        }

    init {
        // Runs the setter so the texts of the initial data type are shown.
        dataType = dataType
    }
}
