/*
 * Checks the wire shape of the check-in request and response bodies with kotlinx.serialization set
 * to ignore unknown keys. Requests are encoded to JsonObjects and checked key by key, and
 * responses are decoded from literal JSON to check how the wire codes map to enum values.
 */
package com.obrolio.android.core.model.styleware

import com.obrolio.android.core.model.styleware.request.CheckInRequest
import com.obrolio.android.core.model.styleware.request.InitialCheckInRequest
import com.obrolio.android.core.model.styleware.request.WaitTimeRequest
import com.obrolio.android.core.model.styleware.response.CheckInResponse
import com.obrolio.android.core.model.styleware.response.CheckInStateResponse
import com.obrolio.android.core.model.styleware.response.CheckInType
import com.obrolio.android.core.model.styleware.response.SalonState
import com.obrolio.android.core.model.styleware.response.WaitListState
import com.obrolio.android.core.model.styleware.response.WaitTimeResultResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Test

/** The check-in bodies (J16, J17, J19) as the app's Json (ignoreUnknownKeys, as the DI graph makes it) writes and reads them. */
class StylewareBodiesTest {
    /**
     * ignoreUnknownKeys is what lets the response below carry an extra key without failing to
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun checkInRequestKeys() {
        // The last constructor argument is null; the test checks only five keys and not how that
        // null is written.
        val body = json.encodeToJsonElement(
            InitialCheckInRequest.serializer(),
            InitialCheckInRequest(7L, "8801", "Ana", "5551234567", 3, "42", null),
        ).jsonObject
        assertEquals("Ana", body["name"]!!.jsonPrimitive.content)
        assertEquals("5551234567", body["phone"]!!.jsonPrimitive.content)
        assertEquals(3, body["guests"]!!.jsonPrimitive.int)
        assertEquals("8801", body["storeNumber"]!!.jsonPrimitive.content)
        assertEquals(7L, body["computerId"]!!.jsonPrimitive.long)

        val status = json.encodeToJsonElement(
            CheckInRequest.serializer(),
            CheckInRequest(7L, 99L, "8801", "Ana", "5551234567", 3, "42", null),
        ).jsonObject
        // The status request carries the same fields plus ociId, and only that added key is
        // checked.
        assertEquals(99L, status["ociId"]!!.jsonPrimitive.long)
        // The wait-time request has to encode to exactly one key, so any further field would fail
        // the set comparison.
        assertEquals(setOf("storeNumber"), json.encodeToJsonElement(WaitTimeRequest.serializer(), WaitTimeRequest("8801")).jsonObject.keys)
    }

    @Test
    fun checkInResponseCodes() {
        // Codes arrive as numbers or as strings.
        val response = json.decodeFromString(
            CheckInResponse.serializer(),
            """{"ociId":99,"computerId":7,"storeNumber":"8801","name":"Ana","phone":"5551234567","guests":3,
               "applicationInstanceId":"42","profileId":null,"source":"android","ipAddress":"","status":1,
               "ociCustomerStateCode":11,"estimatedWaitMinutes":15,"checkInType":"2","country":"US",
               "placeInLine":2,"waitListInfo":[{"displayName":"A.","memberOfMyGroup":true,"placeInLine":2,"waitListState":"1"}],
               "extra":"ignored"}""",
        )
        // In the same body, ociCustomerStateCode arrives as the number 11 and decodes to
        // SERVICE_COMPLETED, while checkInType "2" and waitListState "1" arrive as strings and
        // decode to WALK_IN and WAITING.
        assertEquals(CheckInStateResponse.SERVICE_COMPLETED, response.checkInState)
        assertEquals(CheckInType.WALK_IN, response.checkInType)
        assertEquals(WaitListState.WAITING, response.waitList.single().waitListState)
        // The JSON key estimatedWaitMinutes fills the property estimatedWaitInMinutes, and 15 is
        // read as a Long.
        assertEquals(15L, response.estimatedWaitInMinutes)
        // Encoding also holds: STILL_WAITING_1 is written as the quoted string "1" and not as a
        // bare number.
        assertEquals("\"1\"", json.encodeToString(CheckInStateResponse.serializer(), CheckInStateResponse.STILL_WAITING_1))
    }

    @Test
    fun waitTimes() {
        val result = json.decodeFromString(
            WaitTimeResultResponse.serializer(),
            """{"stores":[{"storeNumber":"8801","storeName":"Main St","estimatedWaitMinutes":20,"ociSalonStateCode":"ListFull"}]}""",
        )
        // Here the salon state code is a word, ListFull, and not a number, and it maps to
        // LIST_FULL.
        assertEquals(SalonState.LIST_FULL, result.stores.single().salonState)
    }
}
