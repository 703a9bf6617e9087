package resources

import androidx.compose.runtime.Composable
import com.obrolio.android.core.ui.util.Text

/** [text] as a string, with the resources of the composition's configuration. */
@Composable
fun resolveText(text: Text): String = text.resolveInCompose()
