// Stand-in for the app's REST backend: a small HTTP server on this machine (the JDK's
// com.sun.net.httpserver) answering each endpoint that app.data.repository.ApiService declares,
// from data it keeps per account (the news feeds are the same for all and need no sign-in). Requests carry the ID token of the sign-in stand-in
// (com.google.firebase.auth.AuthAccounts); an unknown token gets 401. Each account may register
// [deviceLimit] phones. Readings reach a cloud hydrometer's instrument through POST
// ingest/{endpointId}, as a hydrometer's bridge sends them. Point the app at it with the system
// property CloudEnvironment.BASE_URL_PROPERTY set to [baseUrl].
package backend

import com.google.firebase.auth.AuthAccounts
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class LocalBackend(private val deviceLimit: Int = 2) : AutoCloseable {
    private class Account {
        val collections = mutableMapOf<String, LinkedHashMap<String, JsonObject>>()
        val devices = LinkedHashMap<String, JsonObject>()
        /** When each record (collection/id) was last stored, for the `archive` (changed since) queries of readings. */
        val storedAt = mutableMapOf<String, Long>()
        var preferences: JsonElement? = null
        var profileImage: ByteArray? = null
        var premiumUntil: Long? = null
        fun collection(name: String) = collections.getOrPut(name) { LinkedHashMap() }
    }

    private class Reading(val measuredAt: Long, val temperature: Double, val gravity: Double)

    private val accounts = mutableMapOf<String, Account>()
    private val endpointOwners = mutableMapOf<String, String>()
    private val readings = mutableMapOf<String, MutableList<Reading>>()
    /** The news items every user sees, by id, in the order they were published. */
    private val feeds = LinkedHashMap<String, JsonObject>()
    private val json = Json { ignoreUnknownKeys = true }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { handle(exchange) }
            } catch (e: Exception) {
                respond(exchange, 500, JsonPrimitive(e.toString()))
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    override fun close() = server.stop(0)

    /** Only a test's own call makes an account premium; the stand-in verifies no purchase. */
    @Synchronized
    fun grantPremiumForTest(uid: String, until: Long) {
        accounts.getOrPut(uid) { Account() }.premiumUntil = until
    }

    /** Publishes (or replaces) a news item, as the editors would; it answers GET feeds from then on. */
    @Synchronized
    fun publishFeed(feed: JsonObject) {
        feeds[feed.getValue("id").jsonPrimitive.content] = feed
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/').filter { it.isNotEmpty() }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val method = exchange.requestMethod
        val body = exchange.requestBody.readBytes()

        if (path.size == 2 && path[0] == "ingest" && method == "POST") {
            return ingest(exchange, path[1], json.parseToJsonElement(body.decodeToString()).jsonObject)
        }
        if (path == listOf("feeds") && method == "GET") return respond(exchange, 200, JsonArray(feeds.values.toList()))
        val uid = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            ?.let { AuthAccounts.uidForToken(it) }
            ?: return respond(exchange, 401, JsonPrimitive("Unauthorized"))
        val account = accounts.getOrPut(uid) { Account() }
        fun content() = json.parseToJsonElement(body.decodeToString())

        when {
            path == listOf("user", "checkin") && method == "POST" -> checkin(exchange, account, content().jsonObject)
            path == listOf("user", "devices") && method == "GET" -> respond(exchange, 200, JsonArray(account.devices.values.toList()))
            path.size == 3 && path[0] == "user" && path[1] == "devices" && method == "DELETE" ->
                if (account.devices.remove(path[2]) != null) respond(exchange, 204, null) else respond(exchange, 404, null)
            path == listOf("user") && method == "DELETE" -> {
                accounts.remove(uid)
                endpointOwners.values.removeAll { it == uid }
                respond(exchange, 204, null)
            }
            path == listOf("user", "premiumstatus") && method == "GET" -> {
                val until = account.premiumUntil ?: 0L
                respond(exchange, 200, buildJsonObject {
                    put("isPremium", until > System.currentTimeMillis())
                    put("expiresAt", until)
                })
            }
            path == listOf("subscriptions", "app") && method == "POST" -> {
                account.collection("subscriptions")[UUID.randomUUID().toString()] = content().jsonObject
                respond(exchange, 204, null)
            }
            path == listOf("user", "preferences") && method == "GET" ->
                account.preferences?.let { respond(exchange, 200, it) } ?: respond(exchange, 404, null)
            path == listOf("user", "preferences") && method == "PUT" -> {
                account.preferences = content()
                respond(exchange, 204, null)
            }
            path.size == 2 && path[0] == "user" && path[1] == "profileimage" && method == "POST" -> {
                account.profileImage = filePart(exchange.requestHeaders.getFirst("Content-Type"), body)
                respond(exchange, 200, buildJsonObject { put("url", "${baseUrl}user/profileimage/large") })
            }
            path.size == 3 && path[0] == "user" && path[1] == "profileimage" && method == "GET" -> {
                val image = account.profileImage ?: return respond(exchange, 404, null)
                exchange.responseHeaders.add("Content-Type", "image/jpeg")
                exchange.sendResponseHeaders(200, image.size.toLong())
                exchange.responseBody.write(image)
            }
            path == listOf("ingestion-endpoints") && method == "POST" -> {
                val id = UUID.randomUUID().toString()
                val endpoint = JsonObject(content().jsonObject + mapOf(
                    "id" to JsonPrimitive(id),
                    "ingestionUri" to JsonPrimitive("${baseUrl}ingest/$id"),
                ))
                account.collection("ingestion-endpoints")[id] = endpoint
                endpointOwners[id] = uid
                respond(exchange, 200, endpoint)
            }
            path.firstOrNull() == "instruments" -> instruments(exchange, account, path, query, method)
            path.size == 3 && path[0] == "projects" && path[2] == "measurements" && method == "GET" ->
                respond(exchange, 200, byProject(account, "measurements", path[1], query["archive"]))
            path.size == 2 && path[0] == "lanralia" && method == "GET" ->
                respond(exchange, 200, byProject(account, "lanralia", path[1], query["archive"]))
            // GET projects takes archive as a flag: 1 asks for the archive (archived, not deleted), 0 for all.
            path == listOf("projects") && method == "GET" && query["archive"] == "1" ->
                respond(exchange, 200, JsonArray(account.collection("projects").values.filter {
                    it["archivedAt"]?.jsonPrimitive?.longOrNull != null && it["deletedAt"]?.jsonPrimitive?.longOrNull == null
                }))
            path.size == 2 && path[0] == "projects" && method == "GET" ->
                account.collection("projects")[path[1]]?.let { respond(exchange, 200, it) } ?: respond(exchange, 404, null)
            path.joinToString("/") in COLLECTIONS && method == "GET" ->
                respond(exchange, 200, JsonArray(changedSince(account, path.joinToString("/"), query["archive"])))
            path.joinToString("/") in COLLECTIONS && method == "POST" -> {
                val items = content().jsonArray.map { it.jsonObject }
                val stored = account.collection(path.joinToString("/"))
                // Labels and additional value types are keyed by their name.
                items.forEach {
                    val id = (it["id"] ?: it.getValue("name")).jsonPrimitive.content
                    stored[id] = it
                    account.storedAt["${path.joinToString("/")}/$id"] = System.currentTimeMillis()
                }
                respond(exchange, 200, JsonArray(items))
            }
            else -> respond(exchange, 404, null)
        }
    }

    /** Registers or re-registers the phone; a new phone past the account's slots is refused. */
    private fun checkin(exchange: HttpExchange, account: Account, request: JsonObject) {
        val device = request.getValue("deviceInfo").jsonObject
        val id = device.getValue("id").jsonPrimitive.content
        val premium = (account.premiumUntil ?: 0L) > System.currentTimeMillis()
        if (id !in account.devices && account.devices.size >= deviceLimit) {
            return respond(exchange, 403, buildJsonObject {
                put("maxAllowedDevices", deviceLimit)
                put("usedDevices", account.devices.size)
                put("userIsPremium", premium)
            })
        }
        val registered = JsonObject(device + ("lastSeenAt" to JsonPrimitive(System.currentTimeMillis())))
        account.devices[id] = JsonObject(account.devices[id]?.let { registered + ("registeredAt" to it.getValue("registeredAt")) } ?: registered)
        respond(exchange, 200, buildJsonObject { put("deviceInfo", account.devices.getValue(id)) })
    }

    private fun instruments(exchange: HttpExchange, account: Account, path: List<String>, query: Map<String, String>, method: String) {
        val all = account.collection("instruments")
        if (path.size == 1 || method != "GET") return respond(exchange, 200, JsonArray(all.values.toList()))
        val instrument = all[path[1]] ?: return respond(exchange, 404, null)
        when (path.getOrNull(2)) {
            null -> respond(exchange, 200, instrument)
            "deactivate", "reactivate" -> {
                val deactivatedAt = if (path[2] == "deactivate") JsonPrimitive(System.currentTimeMillis()) else JsonNull
                all[path[1]] = JsonObject(instrument + ("deactivatedAt" to deactivatedAt))
                respond(exchange, 200, all.getValue(path[1]))
            }
            "measurements" -> {
                val from = query["from"]?.toLongOrNull() ?: Long.MIN_VALUE
                val to = query["to"]?.toLongOrNull() ?: Long.MAX_VALUE
                val list = readings[path[1]].orEmpty().filter { it.measuredAt in from..to }
                respond(exchange, 200, buildJsonObject {
                    put("measuredAt", JsonArray(list.map { JsonPrimitive(it.measuredAt) }))
                    put("temperatureCelsius", JsonArray(list.map { JsonPrimitive(it.temperature) }))
                    put("specificGravity", JsonArray(list.map { JsonPrimitive(it.gravity) }))
                })
            }
            else -> respond(exchange, 404, null)
        }
    }

    /** A reading from a hydrometer's bridge: creates the endpoint's instrument on first contact. */
    private fun ingest(exchange: HttpExchange, endpointId: String, reading: JsonObject) {
        val owner = endpointOwners[endpointId]?.let { accounts[it] } ?: return respond(exchange, 404, null)
        val endpoint = owner.collection("ingestion-endpoints").getValue(endpointId)
        val measuredAt = reading["measuredAt"]?.jsonPrimitive?.longOrNull ?: System.currentTimeMillis()
        val instruments = owner.collection("instruments")
        val id = instruments.values.firstOrNull { it["ingestionEndpoint"]?.jsonPrimitive?.contentOrNull == endpointId }
            ?.getValue("id")?.jsonPrimitive?.content ?: UUID.randomUUID().toString()
        instruments[id] = buildJsonObject {
            put("id", id)
            put("name", reading["name"]?.jsonPrimitive?.contentOrNull ?: endpoint.getValue("type").jsonPrimitive.content)
            put("type", endpoint.getValue("type"))
            put("measurementUnit", endpoint["measurementUnit"] ?: JsonNull)
            put("metadata", JsonObject(emptyMap()))
            put("ingestionEndpoint", endpointId)
            put("latestMeasurementReceivedAt", measuredAt)
            instruments[id]?.get("deactivatedAt")?.let { put("deactivatedAt", it) }
        }
        readings.getOrPut(id) { mutableListOf() } += Reading(
            measuredAt,
            reading.getValue("temperatureCelsius").jsonPrimitive.doubleOrNull ?: 0.0,
            reading.getValue("specificGravity").jsonPrimitive.doubleOrNull ?: 0.0,
        )
        respond(exchange, 204, null)
    }

    private fun byProject(account: Account, collection: String, projectId: String, since: String?) =
        JsonArray(changedSince(account, collection, since).filter { it["projectId"]?.jsonPrimitive?.contentOrNull == projectId })

    /** The records of [collection], or with [since] (a time in ms) those stored after it. */
    private fun changedSince(account: Account, collection: String, since: String?): List<JsonObject> {
        val time = since?.toLongOrNull() ?: return account.collection(collection).values.toList()
        return account.collection(collection).filter { (id, _) -> (account.storedAt["$collection/$id"] ?: 0L) > time }.values.toList()
    }

    /** The bytes of the first part of a multipart/form-data body. */
    private fun filePart(contentType: String?, body: ByteArray): ByteArray {
        val boundary = contentType?.substringAfter("boundary=", "")?.takeIf { it.isNotEmpty() } ?: return body
        val text = String(body, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")) + 4
        val end = text.indexOf("\r\n--$boundary", start)
        return text.substring(start, end).toByteArray(Charsets.ISO_8859_1)
    }

    private fun respond(exchange: HttpExchange, code: Int, content: JsonElement?) {
        if (content == null) {
            exchange.sendResponseHeaders(code, -1)
            return
        }
        val bytes = content.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private companion object {
        val COLLECTIONS = setOf("projects", "recipes", "measurements", "lanralia", "ingestion-endpoints", "user/labels", "user/additionalvalues")
    }
}
