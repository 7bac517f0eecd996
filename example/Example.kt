// Example: invokes a method on a device, then lists the device's events of the last hour page by page.
// Arguments: the service's endpoint URL, a device id, a method name and, optionally, its parameters.
import aws.sdk.kotlin.services.iot1clickdevicesservice.Iot1ClickDevicesClient
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceMethod
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.InvokeDeviceMethodRequest
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.Iot1ClickDevicesException
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.ListDeviceEventsRequest
import aws.smithy.kotlin.runtime.time.Instant

suspend fun main(args: Array<String>) {
    val client = Iot1ClickDevicesClient(args[0])
    try {
        val response = client.invokeDeviceMethod(InvokeDeviceMethodRequest {
            deviceId = args[1]
            deviceMethod = DeviceMethod { methodName = args[2] }
            deviceMethodParameters = args.getOrNull(3)
        })
        println("deviceMethodResponse: ${response.deviceMethodResponse}")

        // Times go to the second, so the range ends after the current second.
        val now = System.currentTimeMillis() / 1000 + 1
        var token: String? = null
        var page = 0
        do {
            val events = client.listDeviceEvents(ListDeviceEventsRequest {
                deviceId = args[1]
                fromTimeStamp = Instant.fromEpochSeconds(now - 3600)
                toTimeStamp = Instant.fromEpochSeconds(now)
                maxResults = 2
                nextToken = token
            })
            println("page ${++page}:")
            events.events?.forEach { println("  ${it.device?.deviceId} (${it.device?.type}): ${it.stdEvent}") }
            token = events.nextToken
        } while (token != null)
    } catch (e: Iot1ClickDevicesException) {
        println("${e::class.simpleName}: ${e.message}")
    }
}
