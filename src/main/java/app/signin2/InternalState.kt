/*
 * Parcelable state holding the favorite salons load result, the selected salon numbers, an editing
 * flag, and separate loading and failure-alert flags for reorder and remove.
 */
package app.signin2

import android.os.Parcelable
import app.result.DataResult
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternalState(
	val favoriteSalonsWithStatus: DataResult<List<Salon>>,
	val isDataLoading: Boolean,
	val isEditing: Boolean,
	val isReorderFavoritesLoading: Boolean,
	val isRemoveFavoritesLoading: Boolean,
	val selectedSalonNumbers: List<String?>,
	val showRemoveFailedAlert: Boolean,
	val showReorderFailedAlert: Boolean
) : Parcelable
