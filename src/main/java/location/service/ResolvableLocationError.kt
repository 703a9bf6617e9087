/*
 * LocationResult2 variant keeping a ResolvableApiException so its resolution stays available.
 */
package location.service

import com.google.android.gms.common.api.ResolvableApiException

class ResolvableLocationError(val resolvableException: ResolvableApiException) :
    LocationResult2()
