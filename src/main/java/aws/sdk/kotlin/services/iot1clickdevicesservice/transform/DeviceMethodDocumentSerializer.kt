/*
 * Writes a DeviceMethod as one JSON object with at most two fields, named by the JSON names in its
 * descriptors.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.transform

import aws.sdk.kotlin.services.iot1clickdevicesservice.model.DeviceMethod
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeviceMethodDocument(serializer: Serializer, input: DeviceMethod) {
    val DEVICETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceType"))
    val METHODNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("methodName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICETYPE_DESCRIPTOR)
        field(METHODNAME_DESCRIPTOR)
    }
    // A null field is left out rather than written as null: a method with only methodName blink
    // gives {"methodName":"blink"}, and one with neither field gives {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.deviceType?.let { field(DEVICETYPE_DESCRIPTOR, it) }
        input.methodName?.let { field(METHODNAME_DESCRIPTOR, it) }
    }
}
