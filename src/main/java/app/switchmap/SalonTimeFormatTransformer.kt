package app.switchmap

import android.content.res.Resources
import app.media.MediaHelper
import app.salon.distance.SalonFormatter
import java.time.format.DateTimeFormatter
import java.util.Locale

class SalonTimeFormatTransformer(
  private val checkInUnavailableTransformer: CheckInUnavailableTransformer,
  private val opModsTransformer: MediaHelper,
  private val resources: Resources,
  private val salonTransformerHelper: SalonFormatter,
) {
  /**
   * Gives times like "9:05 AM", with a space. The English locale keeps the AM/PM text independent
   * of the device.
   */
  val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)
  /**
   * Gives hour-only times like "9 AM".
   */
  val hourFormatter = DateTimeFormatter.ofPattern("h a", Locale.ENGLISH)

  companion object
}
