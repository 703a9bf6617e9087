/*
 * Inflates a salon status layout, finds each required child view and stores them in a binding,
 * throwing during construction if any is absent. bind then copies a SalonStatusViewState onto
 * those views, field by field, as text and visibility. The two bullet views take no text; their
 * visibility comes from the same flags that control the hours and car fields next to them.
 */
package com.obrolio.android.ui.view.salon

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import binding.ViewSalonStatusBinding
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.R
import model.SalonStatusViewState
import util.TextViewBindingAdapters
import util.ViewExtensions
import viewlookup.ChildViews

class SalonStatusView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0, 0) {

    val binding: ViewSalonStatusBinding

    init {
        ViewExtensions.layoutInflater(this).inflate(R.layout.view_salon_status, this)
        // Each lookup throws the exception built by missingView when it returns null, so a layout
        // without one of these IDs fails at construction rather than later in bind.
        val address = ChildViews.find<MaterialTextView>(this, R.id.address)
            ?: throw missingView(R.id.address)
        val bulletOne = ChildViews.find<MaterialTextView>(this, R.id.bulletOne)
            ?: throw missingView(R.id.bulletOne)
        val bulletTwo = ChildViews.find<MaterialTextView>(this, R.id.bulletTwo)
            ?: throw missingView(R.id.bulletTwo)
        val carImage = ChildViews.find<ImageView>(this, R.id.carImage)
            ?: throw missingView(R.id.carImage)
        // The Flow is only checked for presence and is not passed to the binding.
        ChildViews.find<Flow>(this, R.id.details)
            ?: throw missingView(R.id.details)
        val distance = ChildViews.find<MaterialTextView>(this, R.id.distance)
            ?: throw missingView(R.id.distance)
        val hoursOfOperation = ChildViews.find<MaterialTextView>(this, R.id.hoursOfOperation)
            ?: throw missingView(R.id.hoursOfOperation)
        val status = ChildViews.find<MaterialTextView>(this, R.id.status)
            ?: throw missingView(R.id.status)
        binding = ViewSalonStatusBinding(
            this,
            address,
            bulletOne,
            bulletTwo,
            carImage,
            distance,
            hoursOfOperation,
            status
        )
    }

    /**
     * Builds the exception without throwing it, so callers can use it after the elvis operator;
     * the message holds the full resource name of the missing ID.
     */
    private fun missingView(id: Int): NullPointerException {
        val resourceName = resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun bind(salonStatusViewBinding: SalonStatusViewState) {
        TextViewBindingAdapters.setText(binding.address, salonStatusViewBinding.address)
        binding.address.isVisible = salonStatusViewBinding.addressVisible
        // statusColor is resolved through ContextCompat.getColor, so it must be a color resource
        // ID, not a color value that is already resolved.
        binding.status.setTextColor(
            ContextCompat.getColor(
                context,
                salonStatusViewBinding.statusColor
            )
        )
        binding.status.isVisible = !salonStatusViewBinding.statusHidden
        TextViewBindingAdapters.setText(binding.status, salonStatusViewBinding.status)
        TextViewBindingAdapters.setText(binding.hoursOfOperation, salonStatusViewBinding.hoursOfOperation)
        binding.hoursOfOperation.isVisible = salonStatusViewBinding.hoursVisible
        // Shown only when the hours are visible and the status is not hidden
        binding.bulletOne.isVisible =
            salonStatusViewBinding.hoursVisible && !salonStatusViewBinding.statusHidden
        TextViewBindingAdapters.setText(binding.distance, salonStatusViewBinding.distance)
        binding.distance.isVisible = salonStatusViewBinding.carVisible
        binding.carImage.isVisible = salonStatusViewBinding.carVisible
        // The second bullet follows carVisible alone. For example, with hoursVisible false and
        // carVisible true, the hours and bullet one are hidden, while the distance, car image and
        // bullet two are shown.
        binding.bulletTwo.isVisible =
            salonStatusViewBinding.carVisible
    }
}
