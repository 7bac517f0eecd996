package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/**
 * <p>An object representing a device</p>
 *
 * @param attributes <p>An array of zero or more elements of DeviceAttribute objects providing user specified device attributes.</p>
 * @param deviceId <p>The unique identifier of the device.</p>
 * @param type <p>The device type, such as "button".</p>
 */
public class Device private constructor(builder: Device.Builder) {
    public val attributes: Attributes? = builder.attributes
    public val deviceId: kotlin.String? = builder.deviceId
    public val type: kotlin.String? = builder.type

    override fun hashCode(): Int {
        // Fields are combined in the same order equals checks them, multiplying by 31 between
        // steps; with only deviceId set to a value hashing to h, the result is 31 * h.
        var result = attributes?.hashCode() ?: 0
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an object of another type never equals a Device, even
        // when its fields match.
        if (other == null || this::class != other::class) return false

        other as Device

        if (attributes != other.attributes) return false
        if (deviceId != other.deviceId) return false
        if (type != other.type) return false

        return true
    }

    override fun toString(): String = buildString {
        append("Device(")
        append("attributes=$attributes,")
        append("deviceId=$deviceId,")
        append("type=$type)")
    }

    public inline fun copy(block: Device.Builder.() -> kotlin.Unit = {}): Device = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Device.Builder.() -> kotlin.Unit): Device = Device.Builder().apply(block).build()
    }

    public class Builder() {
        /**
         * <p>An array of zero or more elements of DeviceAttribute objects providing user specified device attributes.</p>
         */
        public var attributes: Attributes? = null

        /**
         * <p>The unique identifier of the device.</p>
         */
        public var deviceId: kotlin.String? = null

        /**
         * <p>The device type, such as "button".</p>
         */
        public var type: kotlin.String? = null

        @PublishedApi
        internal constructor(x: Device) : this() {
            // References are copied, not contents, so the new builder shares the same attributes
            // object with this device.
            this.attributes = x.attributes
            this.deviceId = x.deviceId
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): Device = Device(this)

        /**
         * <p>An array of zero or more elements of DeviceAttribute objects providing user specified device attributes.</p>
         */
        public inline fun attributes(block: Attributes.Builder.() -> kotlin.Unit) {
            // Replaces any attributes already set with a new object built from block; it does not
            // edit the existing one.
            this.attributes = Attributes(block)
        }
    }
}
