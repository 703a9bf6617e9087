package app.home.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A day of the week as the salon hours service names it ("Monday" … "Sunday"). */
@Serializable
enum class SalonDay {
    @SerialName("Monday") MONDAY,
    @SerialName("Tuesday") TUESDAY,
    @SerialName("Wednesday") WEDNESDAY,
    @SerialName("Thursday") THURSDAY,
    @SerialName("Friday") FRIDAY,
    @SerialName("Saturday") SATURDAY,
    @SerialName("Sunday") SUNDAY,
}
