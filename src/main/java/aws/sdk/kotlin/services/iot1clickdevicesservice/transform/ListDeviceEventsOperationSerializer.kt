/*
 * Builds the HTTP GET request for ListDeviceEvents. The device id becomes part of the path, and
 * the optional filters and paging values become query parameters. Each parameter is added only
 * when the input carries a value for it.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.transform

import aws.sdk.kotlin.services.iot1clickdevicesservice.model.ListDeviceEventsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class ListDeviceEventsOperationSerializer : HttpSerialize<ListDeviceEventsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListDeviceEventsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The id is label-encoded before joining, so reserved characters in it are escaped
            // inside its own path segment.
            val pathSegments = listOf("devices", input.deviceId.toString().encodeLabel(), "events")
            // For example, deviceId "abc" gives the path "/devices/abc/events".
            path = pathSegments.joinToString("/", prefix = "/")
            
            parameters {
                input.fromTimeStamp?.let {
                        // Both timestamp bounds are written in ISO 8601 form.
                        append("fromTimeStamp", it.format(TimestampFormat.ISO_8601))
                    }
                
                // A maxResults of 0 counts as unset and is never sent, while 25 becomes
                // maxResults=25.
                if (input.maxResults != 0) {
                        append("maxResults", input.maxResults.toString())
                    }
                
                input.nextToken?.let {
                        append("nextToken", it)
                    }
                
                input.toTimeStamp?.let {
                        append("toTimeStamp", it.format(TimestampFormat.ISO_8601))
                    }
            }
        }
        
        // The builder is returned unfinished, with no body or headers set here.
        return builder
    }
}
