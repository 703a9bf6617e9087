package app.salon.waittime.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.salon.waittime.state.WaitTimeAvailable
import com.obrolio.android.R

/** The wait time as its label and value on one line. */
@Composable
fun AvailableWaitTime(state: WaitTimeAvailable, modifier: Modifier = Modifier) {
    Text(
        text = state.label.resolveInCompose() + " " + state.value.resolveInCompose(),
        modifier = modifier,
        maxLines = 1,
    )
}

/** Shown in place of a wait time when the salon has none. */
@Composable
fun UnavailableWaitTime(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.home_no_wait_times_line1_v24),
        modifier = modifier,
        maxLines = 1,
    )
}
