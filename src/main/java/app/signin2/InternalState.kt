package app.signin2

import android.os.Parcelable
import app.result.DataResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternalState(
	val favoriteSalonsWithStatus: DataResult<Parcelable?>,
	val isDataLoading: Boolean,
	val isEditing: Boolean,
	val isReorderFavoritesLoading: Boolean,
	val isRemoveFavoritesLoading: Boolean,
	val selectedSalonNumbers: List<String?>,
	val showRemovalFailedAlert: Boolean,
	val showReorderFailedAlert: Boolean
) : Parcelable
