package aws.sdk.kotlin.services.iot1clickdevicesservice.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * <p>Names the device and the time range whose events to list, a page at a time; a maxResults of 0 leaves the page size to the service.</p>
 */
public class ListDeviceEventsRequest private constructor(builder: ListDeviceEventsRequest.Builder) {
    public val deviceId: kotlin.String? = builder.deviceId
    public val fromTimeStamp: Instant? = builder.fromTimeStamp
    public val maxResults: kotlin.Int = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val toTimeStamp: Instant? = builder.toTimeStamp

    public companion object {
        public inline operator fun invoke(block: ListDeviceEventsRequest.Builder.() -> kotlin.Unit): ListDeviceEventsRequest = ListDeviceEventsRequest.Builder().apply(block).build()
    }

    public class Builder {
        public var deviceId: kotlin.String? = null
        public var fromTimeStamp: Instant? = null
        public var maxResults: kotlin.Int = 0
        public var nextToken: kotlin.String? = null
        public var toTimeStamp: Instant? = null

        @PublishedApi
        internal fun build(): ListDeviceEventsRequest = ListDeviceEventsRequest(this)
    }
}
