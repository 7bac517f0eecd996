/*
 * Sends the two operations of the devices service over HTTP. Each public method pairs its request
 * with that operation's serializer and deserializer and hands all three to call. call builds a
 * request from the input, sends it to the endpoint through the client's engine, and reads the
 * response into the operation's result.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice

import aws.sdk.kotlin.services.iot1clickdevicesservice.model.InvokeDeviceMethodRequest
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.InvokeDeviceMethodResponse
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.ListDeviceEventsRequest
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.ListDeviceEventsResponse
import aws.sdk.kotlin.services.iot1clickdevicesservice.transform.InvokeDeviceMethodOperationDeserializer
import aws.sdk.kotlin.services.iot1clickdevicesservice.transform.InvokeDeviceMethodOperationSerializer
import aws.sdk.kotlin.services.iot1clickdevicesservice.transform.ListDeviceEventsOperationDeserializer
import aws.sdk.kotlin.services.iot1clickdevicesservice.transform.ListDeviceEventsOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.HttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize

/**
 * Client of the devices service at [endpoint], such as "https://devices.example.com".
 * A call that the service refuses throws that operation's subclass of Iot1ClickDevicesException.
 */
public class Iot1ClickDevicesClient(private val endpoint: String) {
    /**
     * One engine is made per client and shared by every call the client makes.
     */
    private val engine = HttpEngine()

    /**
     * Both public methods build a fresh serializer and deserializer on each call, and the two
     * methods differ only in which pair they pass.
     */
    public suspend fun invokeDeviceMethod(input: InvokeDeviceMethodRequest): InvokeDeviceMethodResponse =
        call(input, InvokeDeviceMethodOperationSerializer(), InvokeDeviceMethodOperationDeserializer())

    public suspend fun listDeviceEvents(input: ListDeviceEventsRequest): ListDeviceEventsResponse =
        call(input, ListDeviceEventsOperationSerializer(), ListDeviceEventsOperationDeserializer())

    private suspend fun <I, O> call(input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O {
        // Each call gets its own context, and that same context goes to both the serializer and
        // the deserializer of the call.
        val context = ExecutionContext()
        return deserializer.deserialize(context, engine.send(endpoint, serializer.serialize(context, input)))
    }
}
