/*
 * Holds one page of events and the token for the next page. The callers here stop paging when
 * nextToken is null, and they guard events because it can be null as well.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/**
 * <p>One page of a device's events.</p>
 */
public class ListDeviceEventsResponse private constructor(builder: ListDeviceEventsResponse.Builder) {
    public val events: kotlin.collections.List<aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceEvent>? = builder.events
    public val nextToken: kotlin.String? = builder.nextToken

    public class Builder {
        public var events: kotlin.collections.List<aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceEvent>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): ListDeviceEventsResponse = ListDeviceEventsResponse(this)
    }
}
