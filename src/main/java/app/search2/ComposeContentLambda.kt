/*
 * Renders one of two composable layouts chosen by an index, both wired to the same click callback;
 * the card layout stacks a title row with an icon, a body text and an action below them.
 */
package app.search2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import app.ui.ResourceText
import com.bumptech.glide.d_2
import com.obrolio.android.core.ui.util.ResText

// Two composable contents sharing [onClick]: 0 is the animated button, anything else the card body.
internal class ComposeContentLambda(
  private val contentIndex: Int,
  val onClick: () -> Unit,
) {
    @Composable
    fun Content() {
        // Both branches pass on the same onClick, so the caller reacts the same way whichever
        // layout is shown.
        when (contentIndex) {
            0 -> d_2.d(
                onClick = onClick,
                height = 40.dp,
                horizontalPadding = 12.dp,
                shape = RoundedCornerShape(12.dp),
                content = ActionButtonContent)
            else -> {
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp)) {
                    // The bottom padding here and on the body text below sets the spacing between
                    // the three stacked pieces.
                    Row(
                        modifier = Modifier.padding(bottom = 16.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) gives the title all the width the fixed 80dp icon leaves, so
                        // a long title wraps instead of pushing the icon out.
                        ResourceText(
                            textRes = 2131951986,
                            modifier = Modifier.weight(1f).padding(end = 16.dp),
                            color = colorResource(2131034343),
                            style = AppTextStyles.title)
                        // A null contentDescription marks the icon as decorative for
                        // accessibility, and the Color.Unspecified tint draws it in its own
                        // colors.
                        Icon(
                            painter = painterResource(id = 2131165429),
                            contentDescription = null,
                            modifier = Modifier.size(80.dp),
                            tint = Color.Unspecified)
                    }
                    ResourceText(
                        textRes = 2131951984,
                        modifier = Modifier.padding(bottom = 24.dp),
                        color = colorResource(2131034342),
                        style = AppTextStyles.body)
                    // The bottom action gets the card's onClick and the same 40dp height as the
                    // button in the other branch.
                    d_2.j(
                        text = ResText(2131951985),
                        onClick = onClick,
                        height = 40.dp)
                }
            }
        }
    }
}
