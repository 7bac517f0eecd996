/*
 * Builds the HTTP request for the InvokeDeviceMethod call from an InvokeDeviceMethodRequest. The
 * serializer sends a POST to a path that carries the device id. It then asks
 * serializeInvokeDeviceMethodOperationBody for the JSON body, which writes deviceMethod and
 * deviceMethodParameters under the field names the service expects.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.transform

import aws.sdk.kotlin.services.iot1clickdevicesservice.model.InvokeDeviceMethodRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class InvokeDeviceMethodOperationSerializer : HttpSerialize<InvokeDeviceMethodRequest> {
    override suspend fun serialize(context: ExecutionContext, input: InvokeDeviceMethodRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The device id is label-encoded so reserved characters in it stay inside a single
            // path segment.
            val segments = listOf(
                "devices",
                input.deviceId.toString().encodeLabel(),
                "methods",
            )
            // For deviceId "abc" this yields "/devices/abc/methods".
            path = segments.joinToString(prefix = "/", separator = "/")
        }
        builder.body = ByteArrayContent(serializeInvokeDeviceMethodOperationBody(context, input))
        
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already present untouched.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        return builder
    }
}

internal fun serializeInvokeDeviceMethodOperationBody(context: ExecutionContext, input: InvokeDeviceMethodRequest): ByteArray {
    val serializer = JsonSerializer()
    val DEVICEMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("deviceMethod"))
    val DEVICEMETHODPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceMethodParameters"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICEMETHOD_DESCRIPTOR)
        field(DEVICEMETHODPARAMETERS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out of the JSON object rather than written as null. deviceMethod
        // is written as a nested object by serializeDeviceMethodDocument, while
        // deviceMethodParameters is written as a plain string.
        input.deviceMethod?.let { field(DEVICEMETHOD_DESCRIPTOR, it, ::serializeDeviceMethodDocument) }
        input.deviceMethodParameters?.let { field(DEVICEMETHODPARAMETERS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
