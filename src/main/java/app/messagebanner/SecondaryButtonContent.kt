/*
 * Draws the body of a secondary button as a Box. Its first child is a row spaced through
 * AppUtils.applySpacing with spacing. Its optional second child is a loading spinner. The icon and
 * the label share one tint, and the spinner is sized like the icon.
 */
package app.messagebanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.airship.AppUtils
import app.ui.theme.AppTextStyles
import com.bumptech.glide.d_2

/** Secondary button content: a check icon and a label, with a progress indicator over them while loading. */
class SecondaryButtonContent(
    val spacing: Float,
    val buttonState: ComposableSlotBase,
    val labelRes: Int
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        Box(
            modifier = Modifier
        ){
            Row(
                modifier = AppUtils.applySpacing(Modifier, spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative, so the label alone
                // describes the button.
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_check_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp),
                    tint = d_2.H(composer).accent
                )

                AppUtils.TextFromResource(
                    labelRes,
                    Modifier.padding(start = 6.dp),
                    color = d_2.H(composer).accent,
                    style = AppTextStyles.buttonLabel,
                    textAlign = TextAlign.Center
                )
            }

            // Loading is checked on each invocation. The row stays composed while loading, so the
            // button keeps its size and the spinner is centred over the icon and label.
            if (buttonState.isLoading()){
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(20.dp),
                    strokeWidth = 2.dp
                )
            }
        }

    }
}
