package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/**
 * <p>An object providing the status and various attributes of a device.</p>
 */
public class DeviceDescription private constructor(builder: DeviceDescription.Builder) {
    /**
     * <p>Device ARN.</p>
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * <p>The user specified attributes associated with the device for an onboarding device.</p>
     */
    public val attributes: kotlin.collections.Map<kotlin.String, kotlin.String>? = builder.attributes

    /**
     * <p>The unique identifier of the device.</p>
     */
    public val deviceId: kotlin.String? = builder.deviceId

    /**
     * <p>A Boolean value indicating whether or not the device is enabled.</p>
     */
    public val enabled: kotlin.Boolean = builder.enabled

    /**
     * <p>A value between 0 and 1 (inclusive) representing the remaining life of the battery expressed as a decimal fraction, such as 0.75 for 75% battery life remaining.</p>
     */
    public val remainingLife: kotlin.Double = builder.remainingLife

    /**
     * <p>The tags currently associated with the device.</p>
     */
    public val tags: kotlin.collections.Map<kotlin.String, kotlin.String>? = builder.tags

    /**
     * <p>The type of the device, such as "button".</p>
     */
    public val type: kotlin.String? = builder.type

    override fun hashCode(): Int {
        // Seven fields are folded in the order equals compares them; a field added to equals needs
        // a matching step here so equal objects still hash alike.
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + remainingLife.hashCode()
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeviceDescription

        if (arn != other.arn) return false
        if (attributes != other.attributes) return false
        if (deviceId != other.deviceId) return false
        if (enabled != other.enabled) return false
        if (remainingLife != other.remainingLife) return false
        if (tags != other.tags) return false
        if (type != other.type) return false

        return true
    }

    override fun toString(): String = buildString {
        append("DeviceDescription(")
        append("arn=$arn,")
        append("attributes=$attributes,")
        append("deviceId=$deviceId,")
        append("enabled=$enabled,")
        append("remainingLife=$remainingLife,")
        append("tags=$tags,")
        append("type=$type)")
    }

    public inline fun copy(block: DeviceDescription.Builder.() -> kotlin.Unit = {}): DeviceDescription = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: DeviceDescription.Builder.() -> kotlin.Unit): DeviceDescription = DeviceDescription.Builder().apply(block).build()
    }

    public class Builder() {
        /**
         * <p>Device ARN.</p>
         */
        public var arn: kotlin.String? = null

        /**
         * <p>The user specified attributes associated with the device for an onboarding device.</p>
         */
        public var attributes: kotlin.collections.Map<kotlin.String, kotlin.String>? = null

        /**
         * <p>The unique identifier of the device.</p>
         */
        public var deviceId: kotlin.String? = null

        /**
         * <p>A Boolean value indicating whether or not the device is enabled.</p>
         */
        public var enabled: kotlin.Boolean = false

        /**
         * <p>A value between 0 and 1 (inclusive) representing the remaining life of the battery expressed as a decimal fraction, such as 0.75 for 75% battery life remaining.</p>
         */
        public var remainingLife: kotlin.Double = 0.0

        /**
         * <p>The tags currently associated with the device.</p>
         */
        public var tags: kotlin.collections.Map<kotlin.String, kotlin.String>? = null

        /**
         * <p>The type of the device, such as "button".</p>
         */
        public var type: kotlin.String? = null

        @PublishedApi
        internal constructor(x: DeviceDescription) : this() {
            this.arn = x.arn
            // Map references are shared, not copied, so the copy and this description point at the
            // same attributes and tags maps.
            this.attributes = x.attributes
            this.deviceId = x.deviceId
            // enabled and remainingLife are non-null with builder defaults of false and 0.0, so a
            // description built without them reads as disabled with 0.0 remaining life; unset
            // cannot be told apart from those values.
            this.enabled = x.enabled
            // No range check happens here or in build, so a remainingLife outside 0 to 1 passes
            // through unchanged.
            this.remainingLife = x.remainingLife
            this.tags = x.tags
            this.type = x.type
        }

        /**
         * The private constructor reads each builder field once, so changes to the builder after
         * build do not reach the built object.
         */
        @PublishedApi
        internal fun build(): DeviceDescription = DeviceDescription(this)
    }
}
