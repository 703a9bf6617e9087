/*
 * Restores the singleton StartingPoint.FeedbackForm from a Parcel, returning the same object each
 * time.
 */
package com.obrolio.android.core.model.home

import android.os.Parcel
import android.os.Parcelable

class FeedbackFormCreator : Parcelable.Creator<StartingPoint.FeedbackForm> {
    override fun createFromParcel(parcel: Parcel): StartingPoint.FeedbackForm {
        // Skip the value written for the singleton
        parcel.readInt()
        return StartingPoint.FeedbackForm
    }

    override fun newArray(size: Int): Array<StartingPoint.FeedbackForm?> {
        return arrayOfNulls(size)
    }
}
