// Replacement for the runtime's JSON serde: reads and writes through Gson's streaming reader and writer.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.StringWriter

class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName get() = (trait as JsonSerialName).name

class JsonSerializer : Serializer {
    private val out = StringWriter()
    private val writer = JsonWriter(out)

    override fun beginStruct() { writer.beginObject() }
    override fun endStruct() { writer.endObject() }
    override fun fieldName(descriptor: SdkFieldDescriptor) { writer.name(descriptor.serialName) }
    override fun serializeString(value: String) { writer.value(value) }

    fun toByteArray(): ByteArray = out.toString().encodeToByteArray()
}

/** Reads one document; nested structs and lists read through the same reader. */
class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator {
    private val reader = JsonReader(payload.inputStream().reader())
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    /**
     * Every iterator returned here is this same object, matched against the innermost open struct.
     * The runtime instead gives each struct its own field iterator.
     */
    override fun deserializeStruct(descriptor: SdkObjectDescriptor) = apply {
        reader.beginObject()
        structs.addLast(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor) = apply { reader.beginArray() }

    override fun findNextFieldIndex(): Int? {
        while (reader.hasNext()) {
            val name = reader.nextName()
            // A field whose value is null counts as absent.
            if (reader.peek() == JsonToken.NULL) reader.skipValue()
            else return structs.last().fields.find { it.serialName == name }?.index ?: -1
        }
        reader.endObject()
        structs.removeLast()
        return null
    }

    override fun skipValue() = reader.skipValue()
    override fun deserializeString(): String = reader.nextString()
    override fun hasNextElement() = reader.hasNext() || false.also { reader.endArray() }
    override fun nextHasValue() = reader.peek() != JsonToken.NULL
    override fun deserializeNull(): Nothing? = null.also { reader.nextNull() }
}
