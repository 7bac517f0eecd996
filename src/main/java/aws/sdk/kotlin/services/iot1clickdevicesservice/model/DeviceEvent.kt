/*
 * Holds one event read from a list page: the deserializer fills a Builder field by field, and
 * build copies both values, each of which stays null when the body leaves it out.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/**
 * <p>An event of a device.</p>
 */
public class DeviceEvent private constructor(builder: DeviceEvent.Builder) {
    public val device: aws.sdk.kotlin.services.iot1clickdevicesservice.model.Device? = builder.device
    public val stdEvent: kotlin.String? = builder.stdEvent

    public class Builder {
        public var device: aws.sdk.kotlin.services.iot1clickdevicesservice.model.Device? = null
        public var stdEvent: kotlin.String? = null

        @PublishedApi
        internal fun build(): DeviceEvent = DeviceEvent(this)
    }
}
