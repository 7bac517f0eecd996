/*
 * Reads a device event object from JSON. deserializeDeviceEventDocument walks the event's fields,
 * and for device it passes the same deserializer to deserializeDeviceDocument, which reads the
 * nested object in place. Both functions ask for field indices until none are left, fill a
 * Builder, and build it.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.transform

import aws.sdk.kotlin.services.iot1clickdevicesservice.model.Attributes
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.Device
import aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceEvent
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDeviceEventDocument(deserializer: Deserializer): DeviceEvent {
    val builder = DeviceEvent.Builder()
    val DEVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("device"))
    val STDEVENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stdEvent"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICE_DESCRIPTOR)
        field(STDEVENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex gives a known field's index, null at the object's end, and
            // another index for names missing from OBJ_DESCRIPTOR; those go to skipValue, as with
            // TransformTest's extra field holding [1, {}].
            when (findNextFieldIndex()) {
                // The nested device object is read in full before the loop asks for the event's
                // next field.
                DEVICE_DESCRIPTOR.index -> builder.device = deserializeDeviceDocument(deserializer)
                STDEVENT_DESCRIPTOR.index -> builder.stdEvent = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any field the body left out stays null in the built event.
    return builder.build()
}

internal fun deserializeDeviceDocument(deserializer: Deserializer): Device {
    val builder = Device.Builder()
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("attributes"))
    val DEVICEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTES_DESCRIPTOR)
        field(DEVICEID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // This follows the same loop as the event: a device's unknown fields are skipped, and
            // the end of its object stops this loop only.
            when (findNextFieldIndex()) {
                // Attributes has no members, so its object is skipped whole.
                ATTRIBUTES_DESCRIPTOR.index -> builder.attributes = Attributes {}.also { skipValue() }
                DEVICEID_DESCRIPTOR.index -> builder.deviceId = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
