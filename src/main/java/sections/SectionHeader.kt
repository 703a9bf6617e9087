package sections

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkin6.SecondarySalonsHeader
import com.obrolio.android.R
import Y.runComposable

/** The title over the home list's nearby salons. */
fun SectionHeader(item: SecondarySalonsHeader, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { Text(stringResource(R.string.home_nearby_salons), modifier, style = MaterialTheme.typography.titleMedium) }
