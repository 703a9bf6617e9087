/*
 * Describes the navigation to R.id.action_to_search, putting source under "source" and viewType
 * under "viewType".
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.R
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.search.SearchViewType
import java.io.Serializable

data class SearchAction(
    val source: SearchSource,
    val viewType: SearchViewType,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_search

    override val arguments: Bundle get() {
        val result = Bundle()
        // Each type is tested on its class, with Parcelable before Serializable. Unlike the other
        // actions there is no throwing branch, so a type that is neither leaves its key out of the
        // Bundle.
        if (Parcelable::class.java.isAssignableFrom(SearchSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(SearchViewType::class.java)) {
            result.putParcelable("viewType", this.viewType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchViewType::class.java)) {
            result.putSerializable("viewType", this.viewType as Serializable)
        }
        return result
    }
}
