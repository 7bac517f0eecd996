// Replacement for the runtime's serde package: only what this library calls.
package aws.smithy.kotlin.runtime.serde

interface FieldTrait

/**
 * Only three kinds exist here, whereas the runtime's SerialKind is a sealed class with many more,
 * such as Integer, Boolean and Map.
 */
enum class SerialKind { String, Struct, List }

/**
 * Takes exactly one trait, whereas the runtime's descriptor holds a set of traits.
 */
class SdkFieldDescriptor(val kind: SerialKind, val trait: FieldTrait) {
    /** The field's place in its object, given by [SdkObjectDescriptor.build]. */
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    interface FieldIterator {
        /** The next field's index (-1 for a field the descriptor lacks), or null at the end of the object. */
        fun findNextFieldIndex(): Int?
        fun skipValue()
        fun deserializeString(): String
    }

    interface ElementIterator {
        fun hasNextElement(): Boolean
        fun nextHasValue(): Boolean
        fun deserializeNull(): Nothing?
    }
}

inline fun Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> Unit) =
    deserializeStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

interface Serializer {
    fun beginStruct()
    fun endStruct()
    fun fieldName(descriptor: SdkFieldDescriptor)
    fun serializeString(value: String)
}

inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit) {
    beginStruct()
    block()
    endStruct()
}

fun Serializer.field(descriptor: SdkFieldDescriptor, value: String) = field(descriptor, value) { s, v -> s.serializeString(v) }

fun <T> Serializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    fieldName(descriptor)
    serializeFn(this, value)
}
