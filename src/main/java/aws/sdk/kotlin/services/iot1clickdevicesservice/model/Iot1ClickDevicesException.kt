package aws.sdk.kotlin.services.iot1clickdevicesservice.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * Base class of the errors that the devices service sends back.
 */
public open class Iot1ClickDevicesException(message: kotlin.String? = null, cause: kotlin.Throwable? = null) : AwsServiceException(message, cause)
