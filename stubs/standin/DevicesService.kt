// Stand-in for the devices service, which commands real devices and is not rebuilt here: it keeps its
// devices and their events in memory and answers both operations from what it receives.
package standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant

private fun decode(text: String) = URLDecoder.decode(text, Charsets.UTF_8)

private class ServiceError(val status: Int, val code: String, message: String) : Exception(message)

/** Serves [devices], id to type, on 127.0.0.1 at [port] (0 takes a free one), one request at a time. */
class DevicesService(port: Int, private val devices: Map<String, String>) : AutoCloseable {
    private val events = devices.mapValues { mutableListOf<Pair<Instant, String>>() }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        // Requests are answered without checking any signature or credentials, unlike the AWS
        // service, which rejects requests that are not signed.
        server.createContext("/devices/") { exchange ->
            val (status, body) = try {
                200 to answer(exchange)
            } catch (e: Exception) {
                // A request the service cannot read is an invalid one.
                val error = e as? ServiceError ?: ServiceError(400, "InvalidRequestException", e.message ?: "$e")
                error.status to mapOf("code" to error.code, "message" to error.message)
            }
            val bytes = gson.toJson(body).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun answer(exchange: HttpExchange): Map<String, Any?> {
        val path = exchange.requestURI.rawPath.split("/").map(::decode)
        val id = path[2]
        val type = devices[id] ?: throw ServiceError(404, "ResourceNotFoundException", "No device has the id $id")
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=")) }
        return when ("${exchange.requestMethod} ${path.drop(3)}") {
            "POST [methods]" -> {
                val request = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
                val method = request.getAsJsonObject("deviceMethod")?.get("methodName")?.asString
                    ?: throw IllegalArgumentException("deviceMethod.methodName is required")
                val parameters = request.get("deviceMethodParameters")?.asString
                // The method is only recorded here as one of the device's events, which are all
                // the events this service has; the real service sends the method to the physical
                // device, and its events come from that device.
                events.getValue(id) += Instant.now() to gson.toJson(mapOf("method" to method, "parameters" to parameters))
                mapOf("deviceMethodResponse" to "$method(${parameters.orEmpty()}) done by $id")
            }
            "GET [events]" -> {
                val from = Instant.parse(requireNotNull(query["fromTimeStamp"]) { "fromTimeStamp is required" })
                val to = Instant.parse(requireNotNull(query["toTimeStamp"]) { "toTimeStamp is required" })
                val found = events.getValue(id).filter { it.first in from..to }
                val start = query["nextToken"]?.toInt() ?: 0
                val end = minOf(found.size, start + (query["maxResults"]?.toInt() ?: found.size))
                val device = mapOf("deviceId" to id, "type" to type, "attributes" to emptyMap<String, String>())
                mapOf("events" to found.subList(start, end).map { mapOf("device" to device, "stdEvent" to it.second) },
                    "nextToken" to end.takeIf { it < found.size }?.toString())
            }
            else -> throw ServiceError(404, "ResourceNotFoundException", "No such operation")
        }
    }

    override fun close() = server.stop(0)
}

/** Arguments: the port, then the devices as id=type. */
fun main(args: Array<String>) {
    val service = DevicesService(args[0].toInt(), args.drop(1).associate { it.substringBefore("=") to it.substringAfter("=") })
    println("Devices service at ${service.url}")
}
