/*
 * Names the method to invoke on a device: callers fill a Builder in the invoke block, and build
 * copies its two fields, which the document serializer writes only when they are not null.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/**
 * <p>The method to invoke on a device.</p>
 */
public class DeviceMethod private constructor(builder: DeviceMethod.Builder) {
    public val deviceType: kotlin.String? = builder.deviceType
    public val methodName: kotlin.String? = builder.methodName

    public companion object {
        public inline operator fun invoke(block: DeviceMethod.Builder.() -> kotlin.Unit): DeviceMethod = DeviceMethod.Builder().apply(block).build()
    }

    public class Builder {
        public var deviceType: kotlin.String? = null
        public var methodName: kotlin.String? = null

        @PublishedApi
        internal fun build(): DeviceMethod = DeviceMethod(this)
    }
}
