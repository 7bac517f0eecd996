// Replacement for the runtime's error helpers: only what this library calls.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class AwsErrorDetails(val code: String?, val message: String?)

/** The same status and headers with [payload] as the body. */
fun HttpResponse.withPayload(payload: ByteArray?) = HttpResponse(status, headers, payload?.let(::ByteArrayContent) ?: HttpBody.Empty)

fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, details: AwsErrorDetails?) {
    errorCode = details?.code
    httpResponse = response
}
