/*
 * Event wrapping a DataResult of favorite salons as new data arrives.
 */
package app.signin2

import app.result.DataResult
import com.obrolio.android.core.model.webservices.result.Salon

data class FavoriteSalonsReceived(
  val data: DataResult<List<Salon>>,
) : SalonFavoritesEvent()
