/*
 * Holds ready-made composable content lambdas that other layouts slot into their button, card,
 * banner and animated-visibility areas. Each value is a stateless lambda typed with a receiver
 * scope, so a caller invokes it inside a matching Row, Column or AnimatedVisibility content block
 * and the lambda can use that scope, as Card does with align. Most slots pair an optional icon
 * with a label styled FontStyles.LABEL_ALT, taking colours from fields on d_2.H(). Nothing is
 * shared between slots, so they can be invoked in any order.
 */
package app.search2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.text.StringResTextWithStyle
import app.ui.text.TextWithStyle
import app.ui.theme.FontStyles
import com.bumptech.glide.d_2
import com.obrolio.android.R
import com.obrolio.android.core.ui.util.ResText

object ButtonAndCardSlots
{
    // Icon and label sit in a nested Row with 7 dp between them, and that inner Row centres both
    // vertically however the caller's RowScope aligns its children.
    val PrimaryButton: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // announce only the label beside it.
            Icon(
                painter = painterResource(2131165386),
                contentDescription = null,
            )
            TextWithStyle(
                text = ResText(2131952446),
                color = d_2.H().primaryButtonContent,
                style = FontStyles.LABEL_ALT,
                textAlign = TextAlign.Center,
            )
        }
    }

    // Label only, with no icon, so no inner Row is needed.
    val SecondaryButton: @Composable RowScope.() -> Unit = {
        TextWithStyle(
            text = ResText(2131952443),
            color = d_2.H().secondaryButtonContent,
            style = FontStyles.LABEL_ALT,
            textAlign = TextAlign.Center,
        )
    }

    val ErrorButton: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Drawn at a fixed 16 dp and tinted with the same errorContent colour as the text, so
            // icon and label always match.
            Image(
                painter = painterResource(R.drawable.gc_error),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(d_2.H().errorContent),
            )
            Text(
                text = stringResource(2131952507),
                color = d_2.H().errorContent,
                style = FontStyles.LABEL_ALT,
            )
        }
    }

    // The ColumnScope receiver is what makes align(CenterHorizontally) available here, centring
    // the row in the caller's column with 16 dp of side padding.
    val Card: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(2131165440),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            Text(
                text = stringResource(2131952486),
                color = d_2.H().cardContent,
                style = FontStyles.LABEL_ALT,
            )
        }
    }

    // Fills whatever space the animated container offers with an empty Spacer.
    val AnimatedVisibility: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxSize())
    }

    val BannerButton: @Composable RowScope.() -> Unit = {
        StringResTextWithStyle(
            textRes = 2131952485,
            style = FontStyles.LABEL_ALT,
        )
    }
}
