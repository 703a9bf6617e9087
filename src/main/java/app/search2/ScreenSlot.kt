package app.search2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obrolio.android.core.ui.util.Text as UiText
import androidx.compose.material3.ButtonColors

/** List item showing the title and message of a results state. */
fun resultMessageItem(
    state: ContentState,
    onClick: () -> Unit,
    isCompact: Boolean,
): @Composable LazyItemScope.() -> Unit = {
    val resultState = state as ResultState
    ResultMessage(
        resultState.getTitle(),
        resultState.getMessage(),
        state is ErrorState,
        resultState.isLoadingVisible(),
        onClick,
        Modifier
            .padding(top = if (!isCompact) 32.dp else 16.dp)
            .fillMaxWidth(),
    )
}

/** Icon button placed in a top app bar. */
fun topBarIconButton(
    onClick: () -> Unit,
    contentDescription: UiText,
    enabled: Boolean,
): @Composable RowScope.() -> Unit = {
    ButtonColors.SheetIcon(
        onClick = onClick,
        leadingIcon = painterResource(R.drawable.ic_golden_map_pin),
        label = contentDescription.resolveString(),
        enabled = enabled
    )
}
