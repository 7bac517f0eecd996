/*
 * Turns the HTTP response of the InvokeDeviceMethod call into an InvokeDeviceMethodResponse or a
 * thrown exception. The deserializer checks the status first. A non-success status goes to
 * throwInvokeDeviceMethodError, which reads the body, parses the restJson1 error code and throws a
 * matching typed exception. On success the body bytes go to
 * deserializeInvokeDeviceMethodOperationBody, which fills the builder's deviceMethodResponse from
 * JSON before the response is built.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.InvokeDeviceMethodResponse
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.Iot1ClickDevicesException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class InvokeDeviceMethodOperationDeserializer : HttpDeserialize<InvokeDeviceMethodResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvokeDeviceMethodResponse {
        // throwInvokeDeviceMethodError returns Nothing, so a failed status never reaches the body
        // parsing below.
        if (!response.status.isSuccess()) throwInvokeDeviceMethodError(context, response)

        val builder = InvokeDeviceMethodResponse.Builder()
        // If readAll yields null, the response is built with no fields set.
        response.body.readAll()?.let { deserializeInvokeDeviceMethodOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwInvokeDeviceMethodError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll has consumed the body, so the bytes are reattached through withPayload for the
    // per-error deserializers below to read again.
    val wrappedResponse = response.withPayload(payload)
    
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as an error still surfaces as a service exception, with the
        // parse failure as its cause and no error details in the metadata.
        val err = Iot1ClickDevicesException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // The parsed code picks a typed exception; for example, code "ResourceNotFoundException" goes
    // to ResourceNotFoundExceptionDeserializer. Any other code falls back to a generic exception
    // carrying the parsed message.
    val ex = when (errorDetails.code) {
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "PreconditionFailedException" -> PreconditionFailedExceptionDeserializer().deserialize(context, wrappedResponse)
        "RangeNotSatisfiableException" -> RangeNotSatisfiableExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> Iot1ClickDevicesException(errorDetails.message)
    }

    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeInvokeDeviceMethodOperationBody(builder: InvokeDeviceMethodResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DEVICEMETHODRESPONSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceMethodResponse"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICEMETHODRESPONSE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Reads fields until findNextFieldIndex returns null at the end of the object, and
            // skips every field other than deviceMethodResponse so unknown JSON keys do not fail
            // parsing.
            when (findNextFieldIndex()) {
                DEVICEMETHODRESPONSE_DESCRIPTOR.index -> builder.deviceMethodResponse = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
