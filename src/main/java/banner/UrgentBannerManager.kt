package banner

import homemodel.UrgentBanner
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the urgent banner the home screen shows, as the service-status callback updates it. */
interface UrgentBannerManager {
    /** The zone status message times are compared in. */
    val zone: ZoneId

    val urgentBanner: MutableStateFlow<UrgentBanner?>
}
