package aws.sdk.kotlin.services.iot1clickdevicesservice.transform

import aws.sdk.kotlin.services.iot1clickdevicesservice.model.ListDeviceEventsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ListDeviceEventsOperationDeserializer : HttpDeserialize<ListDeviceEventsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListDeviceEventsResponse {
            // Non-2xx responses always throw here, so the builder below is only filled from a
            // success body.
            if (!response.status.isSuccess()) throwListDeviceEventsError(context, response)

            val builder = ListDeviceEventsResponse.Builder()
            // An empty or missing body leaves every field unset rather than failing.
            response.body.readAll()?.let { deserializeListDeviceEventsOperationBody(builder, it) }
            return builder.build()
    }
}
