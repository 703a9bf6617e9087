/*
 * Enumerates the two search sort orders: distance and estimated wait time.
 */
package com.obrolio.android.core.model.search

import androidx.annotation.Keep

@Keep
enum class SearchSortOrder { DISTANCE, ESTIMATED_WAIT_TIME }
