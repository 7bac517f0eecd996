// Replacement for the runtime's http.util package: only what this library calls.
package aws.smithy.kotlin.runtime.http.util

/** Percent-encodes the UTF-8 bytes of every character but the unreserved ones (RFC 3986). */
fun String.encodeLabel(): String = encodeToByteArray().joinToString("") {
    val c = (it.toInt() and 0xff).toChar()
    if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~") "$c" else "%%%02X".format(c.code)
}
