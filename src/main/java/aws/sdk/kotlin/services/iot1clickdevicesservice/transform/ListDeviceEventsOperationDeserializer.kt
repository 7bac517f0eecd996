/*
 * Turns a ListDeviceEvents HTTP response into either a filled ListDeviceEventsResponse or a thrown
 * exception. deserialize checks the status first and sends any non-success response to
 * throwListDeviceEventsError. That function reads the body once, picks an exception type from the
 * error code, attaches error metadata and throws. On success the body bytes go to
 * deserializeListDeviceEventsOperationBody, which walks the JSON object and sets the builder's
 * events and nextToken fields before build() runs.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceEvent
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.Iot1ClickDevicesException
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.ListDeviceEventsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListDeviceEventsOperationDeserializer : HttpDeserialize<ListDeviceEventsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListDeviceEventsResponse {
            // throwListDeviceEventsError returns Nothing, so the lines below run only for a
            // success status.
            if (!response.status.isSuccess()) throwListDeviceEventsError(context, response)

            val builder = ListDeviceEventsResponse.Builder()
            // When readAll yields null, no field is set and build() runs on an untouched builder.
            response.body.readAll()?.let { deserializeListDeviceEventsOperationBody(builder, it) }
            return builder.build()
    }
}

internal suspend fun throwListDeviceEventsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been read into payload, so the error deserializers below are given this
    // wrapped response, which carries those bytes.
    val wrappedResponse = response.withPayload(payload)
    // If the error body cannot be parsed, a generic service exception is thrown with null error
    // details, and the code-based mapping below is skipped.
    val errorDetails = try {
           RestJsonErrorDeserializer.deserialize(response.headers, payload)
       } catch (ex: Exception) {
           throw Iot1ClickDevicesException("Failed to parse response as 'restJson1' error", ex).also {
               it.setAseErrorMetadata(wrappedResponse, null)
           }
       }

    // Codes are matched exactly. An unrecognised code falls back to the generic exception, which
    // keeps only the parsed message.
    val e = when (errorDetails.code) {
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "RangeNotSatisfiableException" -> RangeNotSatisfiableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> Iot1ClickDevicesException(errorDetails.message)
    }
    // Every branch, including the fallback, gets the same response and error metadata before being
    // thrown.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeListDeviceEventsOperationBody(builder: ListDeviceEventsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EVENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("events"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // findNextFieldIndex yields the index of the matching descriptor or null at the end of the
    // object. Keys that match neither descriptor land in else and are skipped, so extra fields do
    // not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
                when (findNextFieldIndex()) {
                    EVENTS_DESCRIPTOR.index -> builder.events =
                        deserializer.deserializeList(EVENTS_DESCRIPTOR) {
                            val events = mutableListOf<DeviceEvent>()
                            while (hasNextElement()) {
                                // null list entries are consumed and dropped
                                if (nextHasValue()) {
                                    events.add(deserializeDeviceEventDocument(deserializer))
                                } else {
                                    deserializeNull()
                                }
                            }
                            // For an events array of [event, null, event], the builder receives a
                            // list of two events.
                            events
                        }
                    NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
        }
    }
}
