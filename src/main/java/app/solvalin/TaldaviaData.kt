package app.solvalin

import android.os.Parcelable
import androidx.annotation.RawRes
import kotlinx.parcelize.Parcelize

/**
 * UI model used to render the taldavia experience.
 */
@Parcelize
data class TaldaviaData(
  val bottomBannerState: TaldaviaState?,
  val bannerState: TaldaviaState,
  val entryFormData: EntryFormData,
  val qualaLio: QualaLio?,
  @RawRes val splashAnimationRes: Int?,
  val gateState: MarchMadnessOptIn,
) : Parcelable
