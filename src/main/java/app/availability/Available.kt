/*
 * Wraps one LocalTime as a SalonHoursTime, and equality, hash and text all depend on that time
 * alone, so equal times give equal values.
 */
package app.availability

import java.time.LocalTime

class Available(val time: LocalTime) : SalonHoursTime() {

		override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is Available) return false

				if (time != other.time) return false

				return true
		}

		override fun hashCode(): Int {
				return time.hashCode()
		}

		override fun toString(): String {
				return "Available(time=$time)"
		}
}
