/*
 * Renders the app-metadata screen as two composables, both taking a ScrollState that
 * rememberMetadataScrollState can supply. The top bar shows a fixed title and a back arrow that
 * calls onBack. The content lists each title and value of MetadataState in a scrolling column. A
 * plain tap on a row does nothing, and a long press copies its value.
 */
package app.splash

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections

// The app-metadata screen (MetadataFragment): its top bar and the rows of MetadataState.

@Composable
fun rememberMetadataScrollState(): ScrollState = rememberScrollState()

/**
 * The title is fixed text rather than a string resource, and the arrow's tap only calls onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MetadataTopBar(scrollState: ScrollState, onBack: () -> Unit) {
    TopAppBar(
        title = { Text("App Metadata") },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
    )
}

/** One row per value, title over data; a long press copies the data. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MetadataContent(
    state: MetadataState,
    scrollState: ScrollState,
    padding: PaddingValues,
    onNavigate: (NavDirections) -> Unit,
) {
    // The clipboard is read once per composition; each row's long press copies only its data, not
    // its title, as plain text.
    val clipboard = LocalClipboardManager.current
    // Padding comes before verticalScroll, so the scaffold's insets stay fixed around the
    // scrolling area instead of scrolling away with the rows.
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(scrollState)) {
        // Rows keep the list's order; an empty list leaves an empty column.
        state.metadata.forEach { row ->
            Column(
                Modifier.fillMaxWidth()
                    .combinedClickable(onClick = {}, onLongClick = { clipboard.setText(AnnotatedString(row.data)) })
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(row.title, style = MaterialTheme.typography.titleSmall)
                Text(row.data, style = MaterialTheme.typography.bodyMedium)
            }
            // A divider follows every row, the last one included.
            HorizontalDivider()
        }
    }
}
