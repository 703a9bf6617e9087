/*
 * Banner state used only when the status is OPTED_IN, with its own title and description.
 */
package app.solvalin

import com.obrolio.android.core.ui.util.ResText
import kotlinx.parcelize.Parcelize

@Parcelize
data object OptedIn : TaldaviaState() {
  override val title: ResText
    get() = ResText(2131952578)

  override val description: ResText
    get() = ResText(2131952580)
}
