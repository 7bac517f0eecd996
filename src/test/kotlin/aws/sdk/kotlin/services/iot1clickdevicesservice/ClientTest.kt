/*
 * Tests the client end to end against a DevicesService that knows d1 as a button and d2 as a
 * light. The tests invoke methods, page through the events those calls leave, and check the
 * exception class and metadata returned for an unknown device and for a list request without
 * times.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice

import aws.sdk.kotlin.services.iot1clickdevicesservice.model.Device
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceMethod
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.InvalidRequestException
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.InvokeDeviceMethodRequest
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.ListDeviceEventsRequest
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import standin.DevicesService

class ClientTest {
    private val service = DevicesService(0, mapOf("d1" to "button", "d2" to "light"))
    private val client = Iot1ClickDevicesClient(service.url)

    /**
     * JUnit makes a new ClientTest for each test, so each test gets its own service, and this
     * closes it afterwards.
     */
    @AfterEach
    fun stop() = service.close()

    private suspend fun invoke(id: String, method: String, parameters: String? = null) = client.invokeDeviceMethod(InvokeDeviceMethodRequest {
        deviceId = id
        deviceMethod = DeviceMethod { methodName = method }
        deviceMethodParameters = parameters
    })

    @Test
    fun invokesAMethodOnADevice() = runBlocking {
        assertEquals("blink(times=2) done by d1", invoke("d1", "blink", "times=2").deviceMethodResponse)
    }

    @Test
    fun listsEventsPageByPage() = runBlocking {
        // Two calls go to d1 and one to d2; only the two d1 events should come back, in call
        // order.
        invoke("d1", "blink")
        invoke("d2", "dim")
        invoke("d1", "beep", "loud")
        // Adding one second keeps the events just made before toTimeStamp: at 1000400 ms, now is
        // 1001, so the range is 941 to 1001.
        val now = System.currentTimeMillis() / 1000 + 1
        suspend fun page(token: String?) = client.listDeviceEvents(ListDeviceEventsRequest {
            deviceId = "d1"
            fromTimeStamp = Instant.fromEpochSeconds(now - 60)
            toTimeStamp = Instant.fromEpochSeconds(now)
            // Pages hold one event each, so the two d1 events take exactly two pages: the first
            // page has a token and the second has none.
            maxResults = 1
            nextToken = token
        })
        val first = page(null)
        val second = page(first.nextToken)
        assertNotNull(first.nextToken)
        assertNull(second.nextToken)
        val events = first.events!! + second.events!!
        assertEquals(listOf("""{"method":"blink"}""", """{"method":"beep","parameters":"loud"}"""), events.map { it.stdEvent })
        val device = Device {
            deviceId = "d1"
            type = "button"
            // An empty attributes block gives an Attributes, and any two Attributes are equal, so
            // this matches what the deserializer stores.
            attributes { }
        }
        assertEquals(listOf(device, device), events.map { it.device })
    }

    @Test
    fun unknownDeviceGivesResourceNotFound() = runBlocking {
        val e = assertThrows<ResourceNotFoundException> { invoke("d9", "blink") }
        assertEquals("No device has the id d9", e.message)
        // code is read from the error body, while errorCode is metadata on AwsServiceException;
        // here both must hold the class name.
        assertEquals("ResourceNotFoundException", e.code)
        assertEquals("ResourceNotFoundException", e.errorCode)
        assertEquals(404, e.httpResponse?.status?.value)
    }

    @Test
    fun listWithoutTimesGivesInvalidRequest() = runBlocking {
        // Both timestamps are left null, so the call must throw InvalidRequestException with a
        // message naming fromTimeStamp.
        val e = assertThrows<InvalidRequestException> { client.listDeviceEvents(ListDeviceEventsRequest { deviceId = "d1" }) }
        assertEquals("fromTimeStamp is required", e.message)
    }
}
