/*
 * Runs hand-built requests and responses through the operation serializers and deserializers
 * without a network. The tests cover unparsable error bodies, error bodies with unknown codes, a
 * success body with null entries and an extra field, and the path, query and body a request
 * serializes to.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.transform

import aws.sdk.kotlin.services.iot1clickdevicesservice.model.InvokeDeviceMethodRequest
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.Iot1ClickDevicesException
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.ListDeviceEventsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TransformTest {
    private val context = ExecutionContext()

    /**
     * Builds a response with the given status, empty headers and the UTF-8 bytes of body.
     */
    private fun response(status: Int, body: String) = HttpResponse(HttpStatusCode(status), Headers(), ByteArrayContent(body.encodeToByteArray()))

    @Test
    fun errorBodiesWithoutAKnownCodeGiveTheBaseException() = runBlocking {
        // "not json" cannot be read as an error object, so the base exception comes back with the
        // parse failure kept as its cause.
        val unparsed = assertThrows<Iot1ClickDevicesException> { InvokeDeviceMethodOperationDeserializer().deserialize(context, response(500, "not json")) }
        assertEquals("Failed to parse response as 'restJson1' error", unparsed.message)
        assertNotNull(unparsed.cause)
        val unknown = assertThrows<Iot1ClickDevicesException> {
            ListDeviceEventsOperationDeserializer().deserialize(context, response(418, """{"code": "Teapot", "message": "short"}"""))
        }
        // The code Teapot matches no error class, so the class must be exactly the base one, and
        // the body's message still reaches it.
        assertEquals(Iot1ClickDevicesException::class, unknown::class)
        assertEquals("short", unknown.message)
    }

    @Test
    fun nullEventsAndNullNextTokenAreLeftOut() = runBlocking {
        // The null entry in events is dropped, the extra field is skipped whole, and a JSON null
        // nextToken reads as no token.
        val body = """{"events": [null, {"stdEvent": "{}", "extra": [1, {}]}], "nextToken": null}"""
        val page = ListDeviceEventsOperationDeserializer().deserialize(context, response(200, body))
        assertEquals(listOf("{}"), page.events?.map { it.stdEvent })
        assertNull(page.nextToken)
    }

    @Test
    fun serializerRules() = runBlocking {
        val list = ListDeviceEventsOperationSerializer().serialize(context, ListDeviceEventsRequest {
            deviceId = "a/b c"
            fromTimeStamp = Instant.fromEpochSeconds(0)
            toTimeStamp = Instant.fromEpochSeconds(60)
        })
        // The slash and space in the id are percent-encoded, so the id stays a single path
        // segment.
        assertEquals("/devices/a%2Fb%20c/events", list.url.path)
        // With maxResults left at 0, only the two timestamps appear, as UTC ISO 8601 strings;
        // epoch second 60 is one minute past the epoch.
        assertEquals(listOf("fromTimeStamp" to "1970-01-01T00:00:00Z", "toTimeStamp" to "1970-01-01T00:01:00Z"), list.url.query)
        val invoke = InvokeDeviceMethodOperationSerializer().serialize(context, InvokeDeviceMethodRequest { deviceId = "d1" })
        // A request with no method or parameters still gives the body {}, not an empty body.
        assertEquals("{}", invoke.body.readAll()?.decodeToString())
    }
}
