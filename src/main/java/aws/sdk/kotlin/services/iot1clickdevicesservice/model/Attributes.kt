package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/**
 * <p>The user specified attributes of a device; the structure has no members, so all are equal.</p>
 */
public class Attributes private constructor() {
    override fun hashCode(): Int = 0

    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun toString(): String = "Attributes()"

    public companion object {
        public inline operator fun invoke(block: Attributes.Builder.() -> kotlin.Unit): Attributes = Attributes.Builder().apply(block).build()
    }

    public class Builder {
        @PublishedApi
        internal fun build(): Attributes = Attributes()
    }
}
