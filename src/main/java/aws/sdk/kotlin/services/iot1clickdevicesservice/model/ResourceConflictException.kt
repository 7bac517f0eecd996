package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/** The request conflicts with the current state of the resource; [code] and message come from the error body. */
public class ResourceConflictException(public val code: kotlin.String?, message: kotlin.String?) : Iot1ClickDevicesException(message)
