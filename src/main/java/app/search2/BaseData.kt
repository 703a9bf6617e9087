/*
 * Bundles a salon with its coordinates, list position and selection flag.
 */
package app.search2

import com.obrolio.android.core.model.webservices.result.Salon

data class BaseData(
    val isSelected: Boolean,
    val latitude: Double,
    val longitude: Double,
    val listPosition: Int,
    val salon: Salon,
)
