/*
 * Parcelable base for salon-details origins; subclasses supply a label and the matching checked-in
 * and favorite sources.
 */
package com.obrolio.android.core.model.analytics

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
public abstract class SalonDetailsSource : Parcelable {
    public abstract val value: String
    public abstract val checkedInSource: CheckedInSource
    public abstract val favoriteSource: FavoriteSource
}
