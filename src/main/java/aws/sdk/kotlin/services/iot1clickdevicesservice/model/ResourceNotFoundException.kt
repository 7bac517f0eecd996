package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/** The requested resource does not exist; [code] and message come from the error body. */
public class ResourceNotFoundException(public val code: kotlin.String?, message: kotlin.String?) : Iot1ClickDevicesException(message)
