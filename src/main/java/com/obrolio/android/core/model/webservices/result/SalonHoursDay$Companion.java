package com.obrolio.android.core.model.webservices.result;

/**
 * The companion object of the salon-hours day enum (app.home.model.SalonDay), whose serializer is
 * SalonDay.serializer().
 */
public final class SalonHoursDay$Companion {
}
