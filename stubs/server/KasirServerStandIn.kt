// Stand-in: the licence and sync server the app talks to, on a loopback address of this machine.
// The licence endpoints (/wp-json/kasir-license/v1/...) always refuse and never grant a licence
// or a key. The sync endpoints (/wp-json/kasir-sync/v1/session, push, pull) do their work: a
// session gives a token for the posted credentials, push keeps each row by syncId (the newer
// updatedAt wins) and answers per row, pull gives the rows changed after `since`.
// Run alone: `java ... server.KasirServerStandInKt [port]`.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class KasirServerStandIn(port: Int = 0) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val rows = LinkedHashMap<String, JsonObject>()
    private val tokens = HashSet<String>()

    /** The base URL the app's licence repository is pointed at. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/wp-json/kasir-license/v1/") { answer(it, refusal(it.requestURI.path)) }
        server.createContext("/wp-json/kasir-sync/v1/session") { exchange ->
            val form = form(exchange)
            val response = if (form["username"].isNullOrBlank() || form["password"].isNullOrBlank()) {
                buildJsonObject { put("success", false); put("status", "invalid_input"); put("message", "Username dan password wajib diisi.") }
            } else {
                val token = UUID.randomUUID().toString()
                synchronized(tokens) { tokens.add(token) }
                buildJsonObject { put("success", true); put("status", "ok"); put("message", ""); put("token", token) }
            }
            answer(exchange, response)
        }
        server.createContext("/wp-json/kasir-sync/v1/push") { exchange ->
            val form = form(exchange)
            if (!validToken(form["token"])) return@createContext answer(exchange, invalidSession())
            val incoming = Json.parseToJsonElement(form["rows_json"] ?: "[]").jsonArray
            val results = synchronized(rows) {
                incoming.map { element ->
                    val row = element.jsonObject
                    val syncId = row.getValue("syncId").jsonPrimitive.content
                    val stored = rows[syncId]
                    val newer = stored == null || updatedAt(row) >= updatedAt(stored)
                    if (newer) rows[syncId] = row
                    buildJsonObject {
                        put("syncId", syncId)
                        put("accepted", newer)
                        if (!newer) put("reason", "stale")
                    }
                }
            }
            answer(exchange, buildJsonObject {
                put("success", true); put("status", "ok"); put("message", "")
                put("accepted", results.count { it.getValue("accepted").jsonPrimitive.content == "true" })
                put("total", results.size)
                put("results", JsonArray(results))
            })
        }
        server.createContext("/wp-json/kasir-sync/v1/pull") { exchange ->
            val form = form(exchange)
            if (!validToken(form["token"])) return@createContext answer(exchange, invalidSession())
            val since = form["since"]?.toLongOrNull() ?: 0L
            val changed = synchronized(rows) { rows.values.filter { updatedAt(it) > since } }
            answer(exchange, buildJsonObject {
                put("success", true); put("status", "ok"); put("message", "")
                put("rows", JsonArray(changed)); put("hasMore", false)
            })
        }
        server.start()
    }

    private fun refusal(path: String): JsonObject = buildJsonObject {
        put("success", false)
        put("status", if (path.endsWith("/check")) "not_found" else "invalid_credentials")
        put("message", "")
    }

    private fun invalidSession(): JsonObject =
        buildJsonObject { put("success", false); put("status", "invalid_session"); put("message", "Sesi sync tidak valid.") }

    private fun validToken(token: String?) = token != null && synchronized(tokens) { token in tokens }

    private fun updatedAt(row: JsonObject) = (row["updatedAt"] as? JsonPrimitive)?.long ?: 0L

    private fun form(exchange: HttpExchange): Map<String, String> =
        exchange.requestBody.readBytes().toString(Charsets.UTF_8).split('&').filter { it.isNotEmpty() }.associate { pair ->
            val key = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun answer(exchange: HttpExchange, body: JsonElement) {
        val bytes = body.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
