package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/** The requested range cannot be satisfied; [code] and message come from the error body. */
public class RangeNotSatisfiableException(public val code: kotlin.String?, message: kotlin.String?) : Iot1ClickDevicesException(message)
