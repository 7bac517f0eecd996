/*
 * Carries the input of one method invocation. The companion's invoke runs the caller's block on a
 * fresh Builder, and build copies the three fields into read-only properties, so the request keeps
 * the values the block set.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/**
 * <p>Names the device, the method to invoke on it and the method's parameters.</p>
 */
public class InvokeDeviceMethodRequest private constructor(builder: InvokeDeviceMethodRequest.Builder) {
    public val deviceId: kotlin.String? = builder.deviceId
    /**
     * A null here leaves the method out of the request body: in TransformTest, a request with only
     * deviceId set serializes to {}.
     */
    public val deviceMethod: aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceMethod? = builder.deviceMethod
    public val deviceMethodParameters: kotlin.String? = builder.deviceMethodParameters

    public companion object {
        public inline operator fun invoke(block: InvokeDeviceMethodRequest.Builder.() -> kotlin.Unit): InvokeDeviceMethodRequest = InvokeDeviceMethodRequest.Builder().apply(block).build()
    }

    public class Builder {
        public var deviceId: kotlin.String? = null
        public var deviceMethod: aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceMethod? = null
        public var deviceMethodParameters: kotlin.String? = null

        @PublishedApi
        internal fun build(): InvokeDeviceMethodRequest = InvokeDeviceMethodRequest(this)
    }
}
