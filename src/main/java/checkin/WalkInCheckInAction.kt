package checkin

import app.data.DataLayer
import com.obrolio.android.core.model.home.CheckInDetails

/**
 * Walk-in check-in; it joins the same queue as an online check-in.
 */
class WalkInCheckInAction(
    dataLayer: DataLayer,
    checkInDetails: CheckInDetails,
) : CheckInAction(dataLayer, checkInDetails)
