/*
 * Turns an error response into the matching exception class. Each subclass of
 * ErrorBodyDeserializer passes one exception constructor. The shared deserialize reads the whole
 * body, gets its code and message from the restJson1 error reader, and feeds both to that
 * constructor. The exception is returned, not thrown.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.transform

import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.InternalFailureException
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.InvalidRequestException
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.Iot1ClickDevicesException
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.PreconditionFailedException
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.RangeNotSatisfiableException
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.ResourceConflictException
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Every error shape of the service holds the body's code and message, so one body reader serves all.
 */
internal abstract class ErrorBodyDeserializer<T : Iot1ClickDevicesException>(private val create: (String?, String?) -> T) : HttpDeserialize<T> {
    /**
     * The exception's code and message both come from the body and headers; the status code is not
     * passed to the constructor.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): T =
        RestJsonErrorDeserializer.deserialize(response.headers, response.body.readAll()).let { create(it.code, it.message) }
}

/**
 * The subclasses differ only in the constructor reference, which fixes the exception class; each
 * reference fits (String?, String?) because every error class takes the code first and then the
 * message.
 */
internal class InternalFailureExceptionDeserializer : ErrorBodyDeserializer<InternalFailureException>(::InternalFailureException)
internal class ResourceConflictExceptionDeserializer : ErrorBodyDeserializer<ResourceConflictException>(::ResourceConflictException)
internal class PreconditionFailedExceptionDeserializer : ErrorBodyDeserializer<PreconditionFailedException>(::PreconditionFailedException)
internal class RangeNotSatisfiableExceptionDeserializer : ErrorBodyDeserializer<RangeNotSatisfiableException>(::RangeNotSatisfiableException)
internal class InvalidRequestExceptionDeserializer : ErrorBodyDeserializer<InvalidRequestException>(::InvalidRequestException)
internal class ResourceNotFoundExceptionDeserializer : ErrorBodyDeserializer<ResourceNotFoundException>(::ResourceNotFoundException)
