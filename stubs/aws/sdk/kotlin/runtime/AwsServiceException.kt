// Replacement for the runtime's service-exception base: only what this library calls.
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** An error the service sent back; its code and HTTP response are kept by setAseErrorMetadata. */
open class AwsServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    var errorCode: String? = null
        internal set
    var httpResponse: HttpResponse? = null
        internal set
}
