package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/** A precondition of the request does not hold; [code] and message come from the error body. */
public class PreconditionFailedException(public val code: kotlin.String?, message: kotlin.String?) : Iot1ClickDevicesException(message)
