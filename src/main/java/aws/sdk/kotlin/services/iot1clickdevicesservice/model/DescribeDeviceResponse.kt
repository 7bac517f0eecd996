/*
 * Immutable response holding one optional device description, created only through the nested
 * Builder. Callers use the companion invoke block or copy; both fill a Builder, then build passes
 * it to the private constructor.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/**
 * <p>Response to the Describe Device API</p>
 */
public class DescribeDeviceResponse private constructor(builder: DescribeDeviceResponse.Builder) {
    /**
     * <p>Device details object</p>
     */
    public val deviceDescription: aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceDescription? = builder.deviceDescription

    override fun hashCode(): Int {
        // A missing description hashes to 0.
        return deviceDescription?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes.
        if (other == null || this::class != other::class) return false

        other as DescribeDeviceResponse

        // Equality rests on DeviceDescription's own field-by-field equals.
        if (deviceDescription != other.deviceDescription) return false

        return true
    }

    override fun toString(): String = buildString {
        append("DescribeDeviceResponse(")
        append("deviceDescription=$deviceDescription)")
    }

    /**
     * Builder(this) seeds the builder with the current value, so an empty block yields an equal
     * but distinct instance.
     */
    public inline fun copy(block: DescribeDeviceResponse.Builder.() -> kotlin.Unit = {}): DescribeDeviceResponse = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: DescribeDeviceResponse.Builder.() -> kotlin.Unit): DescribeDeviceResponse = DescribeDeviceResponse.Builder().apply(block).build()
    }

    public class Builder() {
        /**
         * <p>Device details object</p>
         */
        public var deviceDescription: aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceDescription? = null

        /**
         * PublishedApi lets the public inline copy and invoke call this internal constructor and
         * build.
         */
        @PublishedApi
        internal constructor(x: DescribeDeviceResponse) : this() {
            this.deviceDescription = x.deviceDescription
        }

        @PublishedApi
        internal fun build(): DescribeDeviceResponse = DescribeDeviceResponse(this)

        /**
         * <p>Device details object</p>
         */
        public inline fun deviceDescription(block: aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceDescription.Builder.() -> kotlin.Unit) {
            // Builds a fresh description from the block, replacing any earlier one rather than
            // merging with it.
            this.deviceDescription = aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceDescription(block)
        }
    }
}
