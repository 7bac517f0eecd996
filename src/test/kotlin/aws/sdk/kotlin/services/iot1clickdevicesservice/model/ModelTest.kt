/*
 * Checks value semantics of the model classes. copy gives a new object that is equal to its source
 * and has the same hash, and copy with a block changes only what the block sets. toString and
 * hashCode must follow a fixed format.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.model

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Test

class ModelTest {
    @Test
    fun buildCopyAndCompareDeviceModels() {
        val response = DescribeDeviceResponse {
            deviceDescription {
                deviceId = "d1"
                enabled = true
                remainingLife = 0.75
                tags = mapOf("team" to "ops")
            }
        }
        val same = response.copy()
        assertNotSame(response, same)
        assertEquals(response, same)
        assertEquals(response.hashCode(), same.hashCode())
        // The nested copy changes enabled alone; remainingLife still being 0.75 shows that the
        // other members carry over.
        val changed = response.copy { deviceDescription = deviceDescription?.copy { enabled = false } }
        assertNotEquals(response, changed)
        assertEquals(0.75, changed.deviceDescription?.remainingLife)
        assertEquals(DescribeDeviceResponse {}, DescribeDeviceResponse {})
        assertEquals(0, DescribeDeviceResponse {}.hashCode())

        val device = Device {
            deviceId = "d1"
            type = "button"
            attributes { }
        }
        assertEquals(device, device.copy())
        assertEquals(device.hashCode(), device.copy().hashCode())
        assertNotEquals(device, device.copy { type = "light" })
        // Setting attributes to null must break equality, even though any two Attributes compare
        // equal.
        assertNotEquals(device, device.copy { attributes = null })
        assertEquals("Device(attributes=Attributes(),deviceId=d1,type=button)", device.toString())
        // Only deviceId is set, and the expected hash is 31 times the hash of "d1", so null
        // members must add nothing.
        assertEquals(31 * "d1".hashCode(), Device { deviceId = "d1" }.hashCode())
    }
}
