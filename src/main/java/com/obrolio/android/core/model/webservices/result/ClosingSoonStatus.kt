/*
 * Stateless SalonStatus case with no fields; Parcelize generates its parcelling.
 */
package com.obrolio.android.core.model.webservices.result

import kotlinx.parcelize.Parcelize

@Parcelize
object ClosingSoonStatus : SalonStatus()
