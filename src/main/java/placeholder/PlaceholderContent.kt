package placeholder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import Y.runComposable

/** A row of the home list still loading. */
fun PlaceholderContent(modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { LinearProgressIndicator(modifier.fillMaxWidth()) }
