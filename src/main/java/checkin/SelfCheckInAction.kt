package checkin

import app.data.DataLayer
import com.obrolio.android.core.model.home.CheckInDetails

/**
 * Check-in started inside the salon; it joins the same queue as an online check-in.
 */
class SelfCheckInAction(
    dataLayer: DataLayer,
    checkInDetails: CheckInDetails,
) : CheckInAction(dataLayer, checkInDetails)
