// Replacement for the runtime's http package: only what this library calls.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

enum class HttpMethod { GET, POST }

abstract class HttpBody {
    /** All of the body, or null where there is none. */
    open fun bytes(): ByteArray? = null

    object Empty : HttpBody()
}

/** The body's bytes, or null for an empty body. */
fun HttpBody.readAll(): ByteArray? = bytes()?.takeIf { it.isNotEmpty() }

@JvmInline
value class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess() = value in 200..299

/** One value a name; names match in any case. */
class Headers : TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
    fun setMissing(name: String, value: String) { putIfAbsent(name, value) }
}

class QueryParameters : ArrayList<Pair<String, String>>() {
    fun append(name: String, value: String) { add(name to value) }
}

class UrlBuilder {
    var path = ""
    val query = QueryParameters()
}

fun UrlBuilder.parameters(block: QueryParameters.() -> Unit) = query.block()
