package app.mapping

import android.location.Location
import app.home.model.AssociateResult
import app.home.model.ProfileResult
import app.home.model.SalonSearchResult
import app.network.SalonMapper
import app.security.UiSupport
import com.obrolio.android.core.model.webservices.response.SalonSearchResponse
import com.obrolio.android.model.network.webservices.response.ProfileResponse
import com.obrolio.android.remote.datasource.service.webservices.model.response.AssociateResponse

/*
 * The web services' responses as results, in the form the network layer calls them; UiSupport
 * holds the mappings.
 */

fun SalonSearchResponse.toSalonSearchResult(transformer: SalonMapper, location: Location?): SalonSearchResult =
    UiSupport.toSearchResult(this, transformer, location)

fun AssociateResponse.toAssociateResult(transformer: SalonMapper): AssociateResult =
    UiSupport.toAssociateResult(this, transformer)

/** A response without a profile (the server's answer to an invalid request) throws. */
fun ProfileResponse.toProfileResult(transformer: SalonMapper): ProfileResult =
    checkNotNull(UiSupport.toProfile(this, transformer)) { "The profile response holds no profile." }
