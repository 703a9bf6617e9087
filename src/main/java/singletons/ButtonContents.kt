package singletons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obrolio.android.R

/** The fixed content of the app's search icon button (d_2.a). */
object ButtonContents {
    @JvmField
    val content: @Composable () -> Unit = { Icon(Icons.Filled.Search, stringResource(R.string.compose_search)) }
}
