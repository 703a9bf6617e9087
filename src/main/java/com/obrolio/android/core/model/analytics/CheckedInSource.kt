/*
 * Parcelable base whose subclasses each supply a nullable string value.
 */
package com.obrolio.android.core.model.analytics

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
public abstract class CheckedInSource : Parcelable {
    public abstract val value: String?
}
