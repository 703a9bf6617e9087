/*
 * Renders one row of salon opening hours: the day name, its hours, and an optional special-hours
 * title and reason. The init block inflates the layout, resolves the four text views into a
 * binding, and styles the day and hours text from an XML attribute. bindRow then fills that
 * binding from a SalonHoursRow.
 */
package com.obrolio.android.home.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import app.binding.HomeSalonHoursBinding
import app.home.model.SalonDay
import app.home.model2.SalonHoursRow
import app.di.ThemeAttrs
import textutil.ResTextBinder
import com.obrolio.android.home.R

/**
 * Only the two-argument constructor exists, and the default style attribute and style resource are
 * both 0.
 */
class HomeSalonHoursView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    /**
     * Assigned exactly once in init, after all four children are found; bindRow reads every view
     * through it.
     */
    val binding: HomeSalonHoursBinding

    init {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // where the lookups below search.
        LayoutInflater.from(context).inflate(R.layout.view_salon_hours, this)

        // Each child view is required; a missing one fails with its resource name
        val dayText = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.day_text)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.day_text)))
        val hoursText = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.hours_text)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.hours_text)))
        val specialHoursReason = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.special_hours_reason)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.special_hours_reason)))
        val specialHoursTitle = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.special_hours_title)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.special_hours_title)))
        binding = HomeSalonHoursBinding(this, dayText, hoursText, specialHoursReason, specialHoursTitle)

        // The array is read once below and recycled only after styling is done.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.HomeSalonHoursView, 0, 0)
        // Index 0 of the styleable picks the style: true gives semibold with colorPrimaryDark,
        // while false or an unset attribute gives regular with colorTextSecondary.
        val (timeFont, timeColor) = if (attributes.getBoolean(0, false)) {
            Typeface.create(ResourcesCompat.getFont(context, R.font.proxima_nova_semibold), Typeface.NORMAL) to ContextCompat.getColor(context, R.color.colorPrimaryDark)
        } else {
            Typeface.create(ResourcesCompat.getFont(context, R.font.proxima_nova_regular), Typeface.NORMAL) to ContextCompat.getColor(context, R.color.colorTextSecondary)
        }

        // Only the day and hours views get this style; the special-hours views keep their layout
        // styling.
        binding.apply {
            dayText.typeface = timeFont
            dayText.setTextColor(timeColor)
            hoursText.typeface = timeFont
            hoursText.setTextColor(timeColor)
        }
        attributes.recycle()
    }

    /** Binds one entry of the salon details state's hours list (a [SalonHoursRow]). */
    fun setHours(day: Any?) = bindRow(day as SalonHoursRow)

    fun bindRow(row: SalonHoursRow) {
        binding.apply {
            // This when is used as an expression with no else branch, so it must cover every
            // SalonDay value to compile.
            dayText.text = when (row.day) {
                SalonDay.MONDAY -> resources.getString(R.string.monday)
                SalonDay.TUESDAY -> resources.getString(R.string.tuesday)
                SalonDay.WEDNESDAY -> resources.getString(R.string.wednesday)
                SalonDay.THURSDAY -> resources.getString(R.string.thursday)
                SalonDay.FRIDAY -> resources.getString(R.string.friday)
                SalonDay.SATURDAY -> resources.getString(R.string.saturday)
                SalonDay.SUNDAY -> resources.getString(R.string.sunday)
            }

            hoursText.text = row.hours

            specialHoursReason.apply {
                // A null reason sets the view to GONE so it takes no space, but the null is still
                // passed to ResTextBinder.bind.
                visibility = if (row.reason != null) VISIBLE else GONE
                ResTextBinder.bind(this, row.reason)
            }

            specialHoursTitle.apply {
                // A null title is hidden the same way, and its text is cleared.
                visibility = if (row.title != null) VISIBLE else GONE
                text = row.title
            }
        }
    }
}
