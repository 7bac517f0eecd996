package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/** The request is not valid; [code] and message come from the error body. */
public class InvalidRequestException(public val code: kotlin.String?, message: kotlin.String?) : Iot1ClickDevicesException(message)
