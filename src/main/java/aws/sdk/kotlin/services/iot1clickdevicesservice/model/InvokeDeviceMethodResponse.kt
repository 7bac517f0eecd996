/*
 * Holds the device's answer to an invoked method as one string, or null when there is none; it has
 * no companion invoke, so it is built only inside this module.
 */
package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/**
 * <p>The answer of the device to an invoked method.</p>
 */
public class InvokeDeviceMethodResponse private constructor(builder: InvokeDeviceMethodResponse.Builder) {
    public val deviceMethodResponse: kotlin.String? = builder.deviceMethodResponse

    public class Builder {
        public var deviceMethodResponse: kotlin.String? = null

        @PublishedApi
        internal fun build(): InvokeDeviceMethodResponse = InvokeDeviceMethodResponse(this)
    }
}
