/*
 * Pairs a salon with a flag saying whether it is a favorite.
 */
package app.search

import android.os.Parcelable
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalonWithFavorite(val isFavorite: Boolean, val salon: Salon) : Parcelable
