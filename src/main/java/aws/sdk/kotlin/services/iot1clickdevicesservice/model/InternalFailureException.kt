package aws.sdk.kotlin.services.iot1clickdevicesservice.model

/** The service failed to process the request; [code] and message come from the error body. */
public class InternalFailureException(public val code: kotlin.String?, message: kotlin.String?) : Iot1ClickDevicesException(message)
