// Replacement for the runtime's HTTP engine: sends each request with the JDK's HttpClient.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

class HttpEngine {
    private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    /** Sends [request] to [endpoint] followed by the request's path and query. */
    fun send(endpoint: String, request: HttpRequestBuilder): HttpResponse {
        val query = request.url.query.joinToString("&") { (k, v) -> "${k.encodeLabel()}=${v.encodeLabel()}" }
        val uri = URI(endpoint.trimEnd('/') + request.url.path + if (query.isEmpty()) "" else "?$query")
        val body = request.body.bytes()?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody()
        val out = HttpRequest.newBuilder(uri).method(request.method.name, body)
        request.headers.forEach { (name, value) -> out.header(name, value) }
        // This call blocks the thread until the whole response arrives, unlike the runtime's
        // engines, whose round trip suspends.
        val response = client.send(out.build(), BodyHandlers.ofByteArray())
        val headers = Headers().apply { response.headers().map().forEach { (name, values) -> put(name, values.joinToString(",")) } }
        val bytes = response.body()
        return HttpResponse(HttpStatusCode(response.statusCode()), headers, if (bytes.isEmpty()) HttpBody.Empty else ByteArrayContent(bytes))
    }
}
