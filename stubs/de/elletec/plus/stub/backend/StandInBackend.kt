// Stand-in backend (not the product's servers): a small HTTP server on 127.0.0.1 for the start command and the
// tests. It answers the main and the music GraphQL APIs, the REST services, the feature-toggle proxy, an OpenID
// token endpoint and a short clear audio stream (a music track's longer, encrypted), all from backend-data.json
// (copied, so each server has its own state).
// The same routes over https on a port of their own (secureUrl, the data's {secure}), with a certificate made at start.
package de.elletec.plus.stub.backend

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLContext
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import kotlin.math.PI
import kotlin.math.sin

/**
 * Routes (base = http://127.0.0.1:PORT):
 * - POST/GET /graphql (main API), /music/graphql (music API): {"query", "operationName", "variables"}; a request
 *   with only a persisted-query hash is asked for its document (PERSISTED_QUERY_NOT_FOUND) as usual.
 * - /auth/.well-known/openid-configuration, /auth/authorize, /auth/token, /auth/device, /auth/userinfo, /auth/logout
 * - /unleash/proxy (toggles of the data file), /unleash/proxy/client/metrics
 * - /api/v2/mediaprogress, /api/v3/heartbeat (stored as media progress), /listen-progress/{rrn}, /ping[/..],
 *   /log, /errors/, /hashed_email, /submit, /delete, /telekom/status, /androidtv/{settings,localizations}-android.json
 * - /media/clear.wav: a short tone made at run time; a music track's (?track=) is a minute long and stripe-encrypted.
 * - /playerconfig/player/config/android/{client}[/{scope}]/{platform}: the video player core's remote config, from
 *   playerConfig.{client}.{platform} of the data file (404 for an unknown client or platform).
 * - /music/auth/token (the music SDK's sign-in): the partner token of getDeezerToken or a refresh token -> a session JWT.
 * - /music/media/v1/get_url (the music SDK's media service): track tokens of the music data -> their track URLs.
 * - /music/rec/1.0/events/{rec token} (the music SDK's log center): batches of events, kept in [received].
 * - /tracktor/event, /tracktor/rprtng (the tracker's collector): events and reports, kept in [received]; the answer is
 *   the tracker's user id (its tthc, or a new one).
 * The older program's REST API (EverestApi: settings, translations, log-in) listens on a port of its own: everestUrl.
 */
class StandInBackend private constructor(private val data: MutableMap<String, Any?>) {
    private lateinit var server: HttpServer
    private lateinit var secure: HttpsServer
    private val main = GqlExecutor(section("main")) { baseUrl }
    private val music = GqlExecutor(section("music")) { baseUrl }
    private val persisted = ConcurrentHashMap<String, String>()
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val codes = ConcurrentHashMap<String, String>()
    /** The nonce of each code's authorization request, which its ID token repeats (OpenID Connect Core 3.1.3.7). */
    private val nonces = ConcurrentHashMap<String, String>()
    private val everest = EverestApi(section("everest"), { claims -> jwt(claims, 3600) }, ::verify)

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val everestUrl: String get() = "http://127.0.0.1:${everest.port}"
    /** The https base (the data's {secure}): the same routes over TLS, under [CERTIFICATE]. */
    val secureUrl: String get() = "https://127.0.0.1:${secure.address.port}"

    /** Heartbeats and logs received, newest last (path and body). */
    val received: MutableList<Pair<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    @Suppress("UNCHECKED_CAST")
    private fun section(name: String): MutableMap<String, Any?> = data.getOrPut(name) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>

    private fun listen(port: Int): StandInBackend {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stand-in-backend").apply { isDaemon = true } }
        val handler = { ex: HttpExchange ->
            try {
                route(ex)
            } catch (e: Exception) {
                send(ex, 500, json(mapOf("errors" to listOf(mapOf("message" to e.toString())))))
            } finally {
                ex.close()
            }
        }
        server.createContext("/", handler)
        server.start()
        secure = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // the first TLS provider's context (under Robolectric Conscrypt: once it is first, the JDK's own TLS fails to start)
        val keys = HandshakeCertificates.Builder().heldCertificate(CERTIFICATE).build().keyManager
        secure.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(arrayOf(keys), null, null) })
        secure.executor = server.executor
        secure.createContext("/", handler)
        secure.start()
        everest.listen()
        return this
    }

    fun stop() {
        server.stop(0)
        secure.stop(0)
        everest.stop()
        (server.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    /** Runs one operation of the main ("main") or the music ("music") API without HTTP. */
    fun graphql(api: String, query: String, variables: Map<String, Any?>? = null, operationName: String? = null): Map<String, Any?> =
        (if (api == "music") music else main).execute(query, operationName, variables)

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val query = params(ex.requestURI.rawQuery)
        when {
            path == "/graphql" -> graphqlRequest(ex, main, body, query)
            path == "/music/graphql" -> graphqlRequest(ex, music, body, query)
            path.startsWith("/auth/") -> auth(ex, path.removePrefix("/auth"), body, query)
            path == "/unleash/proxy" || path == "/unleash/proxy/" -> send(ex, 200, json(mapOf("toggles" to rest("toggles"))))
            path.startsWith("/unleash/") -> send(ex, 200, "{}")
            path == "/api/v3/heartbeat" || path == "/api/v2/mediaprogress" -> {
                received += path to body
                progress(parse(body))
                send(ex, 200, "{}")
            }
            path.startsWith("/listen-progress/") -> {
                received += path to body
                val p = parse(body)
                upsert("main", "audiobookListenProgresses", path.substringAfterLast('/'), p + ("updated" to Instant.now().toString()))
                send(ex, 200, "{}")
            }
            path == "/ping" || path.startsWith("/ping/") || path in LOGS || path.startsWith("/errors") -> {
                received += path to body
                send(ex, 200, "{}")
            }
            path == "/telekom/status" -> send(ex, 200, json(rest("partnerStatus")))
            path == "/androidtv/settings-android.json" -> send(ex, 200, json(rest("settings")))
            path == "/androidtv/localizations-android.json" -> send(ex, 200, json(mapOf("items" to rest("localizations"))))
            path == "/media/clear.wav" -> send(ex, 200, query["track"]?.let { striped(it, tone(8000, 60)) } ?: tone(), "audio/wav")
            path.startsWith("/playerconfig/") -> playerConfig(ex, path)
            path == "/music/auth/token" -> musicToken(ex, params(body))
            path == "/music/media/v1/get_url" -> send(ex, 200, json(musicMedia(parse(body))))
            path.startsWith("/music/rec/1.0/events/") -> send(ex, 200, json(musicRec(path.substringAfterLast('/'), body)))
            path == "/tracktor/event" || path == "/tracktor/rprtng" -> {
                received += path to body
                send(ex, 200, query["tthc"] ?: token(16), "text/plain")
            }
            else -> send(ex, 404, json(mapOf("error" to "not found: $path")))
        }
    }

    /** The player core's remote config: the first segment after config/android is the client, the last the platform. */
    private fun playerConfig(ex: HttpExchange, path: String) {
        val parts = path.substringAfter("/config/android/", "").split('/').filter { it.isNotEmpty() }
        val config = ((data["playerConfig"] as? Map<*, *>)?.get(parts.firstOrNull()) as? Map<*, *>)?.get(parts.lastOrNull())
        if (parts.size < 2 || config == null) send(ex, 404, json(mapOf("error" to "not found: $path"))) else send(ex, 200, json(config))
    }

    private fun rest(name: String): Any? = (data["rest"] as? Map<*, *>)?.get(name)

    private fun graphqlRequest(ex: HttpExchange, api: GqlExecutor, body: String, query: Map<String, String>) {
        val req: Map<*, *> = if (ex.requestMethod == "GET") {
            mapOf(
                "query" to query["query"], "operationName" to query["operationName"],
                "variables" to query["variables"]?.let { parse(it) }, "extensions" to query["extensions"]?.let { parse(it) },
            )
        } else {
            parse(body)
        }
        val hash = ((req["extensions"] as? Map<*, *>)?.get("persistedQuery") as? Map<*, *>)?.get("sha256Hash") as? String
        var doc = req["query"] as? String
        if (doc != null && hash != null) persisted[hash] = doc
        if (doc == null && hash != null) doc = persisted[hash]
        if (doc == null) {
            val error = mapOf("message" to "PersistedQueryNotFound", "extensions" to mapOf("code" to "PERSISTED_QUERY_NOT_FOUND"))
            send(ex, 200, json(mapOf("errors" to listOf(error))))
            return
        }
        @Suppress("UNCHECKED_CAST")
        val result = api.execute(doc, req["operationName"] as? String, req["variables"] as? Map<String, Any?>)
        send(ex, 200, json(result))
    }

    /** OpenID Connect: discovery, authorization code (redirect), device code, token (code, refresh, password, client credentials, exchange). */
    private fun auth(ex: HttpExchange, path: String, body: String, query: Map<String, String>) {
        val auth = rest("auth") as? Map<*, *> ?: emptyMap<String, Any>()
        val form = params(body) + query
        val b = "$baseUrl/auth"
        when (path) {
            "/.well-known/openid-configuration" -> send(ex, 200, json(mapOf(
                "issuer" to b, "authorization_endpoint" to "$b/authorize", "token_endpoint" to "$b/token",
                "device_authorization_endpoint" to "$b/device", "userinfo_endpoint" to "$b/userinfo",
                "end_session_endpoint" to "$b/logout", "jwks_uri" to "$b/certs",
                "response_types_supported" to listOf("code"), "subject_types_supported" to listOf("public"),
                "id_token_signing_alg_values_supported" to listOf("HS256"),
                "grant_types_supported" to listOf("authorization_code", "refresh_token", "client_credentials", "password",
                    "urn:ietf:params:oauth:grant-type:device_code", "urn:ietf:params:oauth:grant-type:token-exchange"),
            )))
            "/certs" -> send(ex, 200, json(mapOf("keys" to emptyList<Any>())))
            "/authorize" -> {
                val code = token(16)
                codes[code] = form["client_id"] ?: ""
                form["nonce"]?.let { nonces[code] = it }
                val redirect = form["redirect_uri"] ?: return send(ex, 400, json(mapOf("error" to "invalid_request")))
                val sep = if ('?' in redirect) '&' else '?'
                ex.responseHeaders.add("Location", "$redirect${sep}code=$code" + (form["state"]?.let { "&state=${enc(it)}" } ?: ""))
                send(ex, 302, "")
            }
            "/device" -> {
                val code = token(16)
                codes[code] = form["client_id"] ?: ""
                send(ex, 200, json(mapOf(
                    "device_code" to code, "user_code" to code.take(6).uppercase(), "verification_uri" to "$b/device/verify",
                    "verification_uri_complete" to "$b/device/verify?user_code=${code.take(6).uppercase()}", "expires_in" to 600, "interval" to 1,
                )))
            }
            "/token" -> {
                val grant = form["grant_type"] ?: ""
                val codeOk = when {
                    grant == "authorization_code" -> codes.remove(form["code"]) != null
                    grant.endsWith("device_code") -> codes.remove(form["device_code"]) != null
                    grant == "refresh_token" -> verify(form["refresh_token"])
                    grant == "password" -> form["username"] == auth["username"] && form["password"] == auth["password"]
                    else -> grant == "client_credentials" || grant.endsWith("token-exchange")
                }
                if (!codeOk) return send(ex, 400, json(mapOf("error" to "invalid_grant")))
                val guest = grant == "client_credentials"
                val claims = ((if (guest) auth["guestClaims"] else auth["claims"]) as? Map<*, *>)?.entries?.associate { (k, v) -> k as String to v } ?: emptyMap()
                val life = (auth["expiresIn"] as? Number)?.toLong() ?: 3600L
                // The guest (client credentials) signs in no user: it gets no ID token.
                // an ID token names its client (aud) and repeats the nonce of the code's authorization request
                val idClaims = claims + listOfNotNull(form["client_id"]?.let { "aud" to it }, form["code"]?.let { nonces.remove(it) }?.let { "nonce" to it })
                val idToken = if (guest) emptyMap() else mapOf("id_token" to jwt(idClaims, life))
                send(ex, 200, json(mapOf(
                    "access_token" to jwt(claims, life),
                    "refresh_token" to jwt(mapOf("typ" to "Refresh", "sub" to claims["sub"]), life * 24),
                    "token_type" to "Bearer", "expires_in" to life, "refresh_expires_in" to life * 24,
                    "not-before-policy" to 0, "session_state" to token(8), "scope" to (form["scope"] ?: "openid"),
                ) + idToken))
            }
            "/userinfo" -> send(ex, 200, json(auth["claims"] ?: emptyMap<String, Any>()))
            "/logout" -> send(ex, 200, "{}")
            else -> send(ex, 404, json(mapOf("error" to "not found")))
        }
    }

    private fun jwt(claims: Map<String, Any?>, life: Long): String {
        val now = Instant.now().epochSecond
        val all = claims + mapOf("iss" to "$baseUrl/auth", "iat" to now, "exp" to now + life, "jti" to token(8))
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val head = b64.encodeToString(json(mapOf("alg" to "HS256", "typ" to "JWT")).toByteArray())
        val payload = b64.encodeToString(json(all).toByteArray())
        return "$head.$payload.${b64.encodeToString(sign("$head.$payload"))}"
    }

    private fun verify(token: String?): Boolean {
        val parts = token?.split('.') ?: return false
        if (parts.size != 3) return false
        val sig = Base64.getUrlEncoder().withoutPadding().encodeToString(sign("${parts[0]}.${parts[1]}"))
        if (!MessageDigest.isEqual(sig.toByteArray(), parts[2].toByteArray())) return false
        val exp = (parse(String(Base64.getUrlDecoder().decode(parts[1])))["exp"] as? Number)?.toLong() ?: return false
        return exp > Instant.now().epochSecond
    }

    private fun sign(s: String): ByteArray = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(key, "HmacSHA256"))
        doFinal(s.toByteArray())
    }

    /** A heartbeat becomes the media progress that GetMediaProgress / GetMediaProgressByParent read. */
    private fun progress(p: Map<*, *>) {
        val rrn = p["rrn"] as? String ?: return
        upsert("main", "mediaProgress", rrn, mapOf(
            "__typename" to "MediaProgress", "completed" to (p["completed"] == true),
            "progressAbsolute" to p["progressAbsolute"], "progressRelative" to p["progressRelative"], "parentId" to p["parentRrn"],
        ))
    }

    private fun upsert(api: String, coll: String, id: String, values: Map<*, *>) {
        val sec = section(api)
        synchronized(sec) {
            @Suppress("UNCHECKED_CAST")
            val list = sec.getOrPut(coll) { mutableListOf<Any?>() } as MutableList<Any?>
            @Suppress("UNCHECKED_CAST")
            val el = list.firstOrNull { (it as? Map<*, *>)?.get("id") == id } as? MutableMap<String, Any?>
                ?: LinkedHashMap<String, Any?>().also { it["id"] = id; list += it }
            values.forEach { (k, v) -> if (v != null) el[k as String] = v }
        }
    }

    /** The music SDK's token endpoint: the partner token the main API handed out (or a refresh token) signs in the music user. */
    private fun musicToken(ex: HttpExchange, form: Map<String, String>) {
        val partner = (section("main")["getDeezerToken"] as? Map<*, *>)?.get("token")
        val ok = form["auth_code"]?.let { it == partner } ?: verify(form["refresh_token"])
        if (!ok) return send(ex, 401, "")
        val userId = ((section("music")["me"] as? Map<*, *>)?.get("user") as? Map<*, *>)?.get("id")
        send(ex, 200, json(mapOf("jwt" to jwt(mapOf("userId" to userId), 3600), "refresh_token" to jwt(mapOf("typ" to "Refresh", "userId" to userId), 86400))))
    }

    /**
     * The music SDK's get_url: the licence token must be the music user's, each track token one of a track's in the
     * music data; each track answers the first asked format it has a size for, its source the stand-in's tone.
     */
    private fun musicMedia(req: Map<*, *>): Map<String, Any?> {
        val music = section("music")
        val licence = ((music["tokens"] as? Map<*, *>)?.get("mediaServiceLicenseToken") as? Map<*, *>)?.get("token")
        if (req["license_token"] != licence) return mapOf("errors" to listOf(mapOf("code" to 1000, "message" to "Invalid license token")))
        val formats = ((req["media"] as? List<*>)?.firstOrNull() as? Map<*, *>)?.get("formats") as? List<*> ?: emptyList<Any>()
        val tracks = (music["tracks"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        val data = (req["track_tokens"] as? List<*>).orEmpty().map { token ->
            val track = tracks.firstOrNull { ((it["media"] as? Map<*, *>)?.get("token") as? Map<*, *>)?.get("payload") == token }
                ?: return@map mapOf("errors" to listOf(mapOf("code" to 2000, "message" to "Invalid track token")))
            val media = track["media"] as Map<*, *>
            val sizes = media["estimatedSizes"] as? Map<*, *> ?: emptyMap<String, Any>()
            val format = formats.map { (it as? Map<*, *>)?.get("format") }.firstOrNull { sizes[it] != null }
                ?: return@map mapOf("errors" to listOf(mapOf("code" to 2003, "message" to "No source")))
            val expires = (media["token"] as Map<*, *>)["expiresAt"]?.let { Instant.parse(GqlExecutor.fill(it as String, baseUrl)) }
            mapOf("media" to listOf(mapOf(
                "media_type" to "FULL", "format" to format, "cipher" to mapOf("type" to "BF_CBC_STRIPE"),
                "sources" to listOf(mapOf("url" to "$baseUrl/media/clear.wav?track=${track["id"]}&format=$format", "provider" to "stand-in")),
                "nbf" to Instant.now().epochSecond, "exp" to (expires ?: Instant.now().plusSeconds(86400)).epochSecond,
            )))
        }
        return mapOf("data" to data)
    }

    /**
     * A music track's media as the music SDK decrypts it (StripeDecryptFilter): the first 2048 bytes of each full
     * 6144-byte stripe Blowfish/CBC-encrypted without padding, each from the IV garlemex.stripe.seed, under the key of the
     * track's media id (the one the SDK's media list returns, which its download carries; byte i: hex MD5 character i XOR
     * character i + 16). The music tone's tail after its last full stripe is shorter than 2048 bytes, which the SDK passes
     * through.
     */
    private fun striped(track: String, clear: ByteArray): ByteArray {
        val tracks = (section("music")["tracks"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        val mediaId = (tracks.first { it["id"] == track }["media"] as Map<*, *>)["id"] as String
        val md5 = MessageDigest.getInstance("MD5").digest(mediaId.toByteArray()).joinToString("") { "%02x".format(it) }
        val key = SecretKeySpec(ByteArray(16) { (md5[it].code xor md5[it + 16].code).toByte() }, "Blowfish")
        val iv = IvParameterSpec(ByteBuffer.allocate(8).putLong(java.lang.Long.getLong("garlemex.stripe.seed", 0L)).array())
        val out = clear.copyOf()
        for (stripe in 0 until clear.size / 6144) {
            Cipher.getInstance("Blowfish/CBC/NoPadding").apply { init(Cipher.ENCRYPT_MODE, key, iv) }
                .doFinal(clear, stripe * 6144, 2048, out, stripe * 6144)
        }
        return out
    }

    /** The music SDK's log center: a batch (JSON array) for the music user's rec token is kept; others are refused. */
    private fun musicRec(token: String, body: String): Map<String, Any?> {
        val rec = ((section("music")["tokens"] as? Map<*, *>)?.get("recToken") as? Map<*, *>)?.get("token")
        if (token != rec) return mapOf("status" to "error", "payload" to mapOf("error_type" to "auth_error"))
        val events = try { GSON.fromJson(body, List::class.java) } catch (e: Exception) { null }
            ?: return mapOf("status" to "error", "payload" to mapOf("error_type" to "input_error"))
        received += "/music/rec/1.0/events" to body
        return mapOf("status" to "ok", "payload" to mapOf("nb_processed" to events.size, "nb_errors" to 0))
    }

    private fun send(ex: HttpExchange, code: Int, body: String, type: String = "application/json") =
        send(ex, code, body.toByteArray(), type)

    private fun send(ex: HttpExchange, code: Int, body: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.write(body)
    }

    private fun json(v: Any?): String = GqlExecutor.fill(GSON.toJson(v), baseUrl).replace("{secure}", secureUrl)

    companion object {
        private val GSON = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        private val LOGS = setOf("/log", "/hashed_email", "/submit", "/delete")

        /** The https server's self-signed certificate for 127.0.0.1, made once a process: the host trusts it. */
        @JvmStatic
        val CERTIFICATE: HeldCertificate by lazy {
            HeldCertificate.Builder().addSubjectAlternativeName(InetAddress.getLoopbackAddress().hostAddress).build()
        }

        /** Starts a server on 127.0.0.1 (port 0: a free one) over the shipped data file, or the given JSON text. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataJson: String? = null): StandInBackend {
            val text = dataJson ?: StandInBackend::class.java.getResourceAsStream("backend-data.json")?.readBytes()?.toString(Charsets.UTF_8)
                ?: error("backend-data.json is not on the class path")
            @Suppress("UNCHECKED_CAST")
            return StandInBackend(mutable(GSON.fromJson(text, Map::class.java)) as MutableMap<String, Any?>).listen(port)
        }

        private fun mutable(v: Any?): Any? = when (v) {
            is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, x) -> k as String to mutable(x) }
            is List<*> -> v.mapTo(mutableListOf()) { mutable(it) }
            else -> v
        }

        private fun parse(s: String): Map<*, *> = if (s.isBlank()) emptyMap<String, Any>() else GSON.fromJson(s, Map::class.java) ?: emptyMap<String, Any>()

        private fun params(s: String?): Map<String, String> = s.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

        private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

        private fun token(n: Int): String = ByteArray(n).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }

        /** [seconds] of a 440 Hz tone, 16-bit mono PCM at [rate] Hz, as a WAV file (also the older program's streams). */
        internal fun tone(rate: Int = 22050, seconds: Int = 2): ByteArray {
            val samples = rate * seconds
            val out = ByteArrayOutputStream()
            val head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            head.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
            head.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            head.put("data".toByteArray()).putInt(samples * 2)
            out.write(head.array())
            val pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            for (i in 0 until samples) pcm.putShort((sin(2 * PI * 440 * i / rate) * 8000).toInt().toShort())
            out.write(pcm.array())
            return out.toByteArray()
        }
    }
}

/** Runs the stand-in backend until the process ends: `[port]` (default 8090). */
fun main(args: Array<String>) {
    val backend = StandInBackend.start(args.firstOrNull()?.toInt() ?: 8090)
    println("Stand-in backend on ${backend.baseUrl} (main API ${backend.baseUrl}/graphql, music API ${backend.baseUrl}/music/graphql, older program's REST API ${backend.everestUrl})")
    Thread.currentThread().join()
}
