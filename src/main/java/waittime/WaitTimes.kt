package waittime

import com.obrolio.android.core.model.webservices.result.Salon

/** The salon's estimated wait in whole minutes, null when its wait time is not known. */
fun getWaitTime(salon: Salon): Int? = salon.statusAndWaitTime?.waitTime?.toMinutes()?.toInt()
