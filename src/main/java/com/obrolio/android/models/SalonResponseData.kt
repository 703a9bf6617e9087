/*
 * Holds one salon's fields as parsed by Gson, with reOpenDate read from the "ReOpenDate" key. Both
 * helpers reduce reOpenDate to its digits and read them as epoch milliseconds. One compares that
 * instant with the current time, and the other formats it with the shared MM/dd/yy formatter in
 * the device locale. A null, empty or unparseable value counts as already past and yields no date
 * string.
 */
package com.obrolio.android.models

import android.util.Log
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SalonResponseData(
    val SalonName: String = "",
    val SalonNumber: String = "",
    val PrimaryAddress: SalonPrimaryAddress? = null,
    val MailAddress: String = "",
    val MarketingAddress: String = "",
    val PhoneNumber: String = "",
    val Hours: String = "",
    val Distance: String = "",
    val Photo: String = "",
    val ComingSoonLabel: String = "",
    val Longitude: String = "",
    val Latitude: String = "",
    val ExactCity: Boolean = false,
    val ExactZip: Boolean = false,
    val StatusEnum: Int = 0,
    val Status: String = "",
    val Proximity: String = "",
    val MarketingSalonName: String = "",
    val Hours_GMTUTC_Offset: String = "",
    val Hours_Display: String = "",
    val Hours_MF_Open: String = "",
    val Hours_MF_Close: String = "",
    val Hours_Sat_Open: String = "",
    val Hours_Sat_Close: String = "",
    val Hours_Sun_Open: String = "",
    val Hours_Sun_Close: String = "",
    @SerializedName("ReOpenDate") val reOpenDate: String? = null
) {
    /**
     * Transient keeps Gson from reading or writing the formatter.
     */
    @Transient
    private val formatter = SimpleDateFormat("MM/dd/yy", Locale.getDefault())

    fun isReopeningDatePast(): Boolean {
        reOpenDate?.let {
            // Non-null but empty text is treated as already past.
            if(reOpenDate.isNullOrEmpty()) return true
            val adjustedLippsReOpenDate = removeLettersFromString(reOpenDate)
            return try {
                // Input with no digits leaves an empty string, which toLong rejects, so the catch
                // returns true.
                val longDate = adjustedLippsReOpenDate.toLong()
                val reopeningDate = Date(longDate)
                reopeningDate.before(Date())

            } catch (e: Exception) {
                Log.e("Error ", e.message)
                true
            }
        }
        return true
    }

    fun getReOpenDateString(): String? {
        reOpenDate?.let {
            val adjustedLippsReOpenDate = removeLettersFromString(reOpenDate)
            return try {
                val longDate = adjustedLippsReOpenDate.toLong()
                val reopeningDate = Date(longDate)
                // For example, "/Date(1600000000000)/" is parsed as 1600000000000 milliseconds
                // before formatting.
                formatter.format(reopeningDate)
            } catch (e: Exception) {
                Log.e("Error ", e.message)
                null
            }
        }
        return null
    }

    private fun removeLettersFromString(string: String): String {
        // Every non-digit, including a minus sign, is removed, so "/Date(123)/" yields "123".
        val regex = Regex("[^0-9]")
        return regex.replace(string, "")
    }

}
