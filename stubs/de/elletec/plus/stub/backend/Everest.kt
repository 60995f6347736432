// Stand-in backend, part for the older program (de.seltato): the REST routes its jobs call (app settings,
// translations, log-in, registration, formats, genres, EPG, streams, statistics, favourites, push), answered from the
// "everest" section of backend-data.json.
package de.elletec.plus.stub.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.BufferedInputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import kotlin.concurrent.thread

/**
 * Its own small HTTP/1.1 listener on 127.0.0.1: the program sends JSON filters unencoded in its query strings
 * ({, [), which the JDK server turns away before any handler sees them.
 *
 * Routes (everest API under /v3, premium API under /premium):
 * - GET /v3/settings/station/{station}?filter={"Identifier":{"startsWithAny":[..]}}: {"settings": {identifier: value}}
 * - GET /v3/localizations/translations?fields=a,b&maxPerPage=n&filter={"Tags":{"startsWith":[..]}}: {"items": [..]}
 * - POST /v3/backend/login, /premium/backend/login {email, password}: the user with a fresh token, or 401
 * - POST /v3/backend/loginByToken, /premium/backend/loginByToken (X-AUTH-TOKEN header): the token's user, or 401
 * - POST /v3/backend/register, /premium/backend/register {email, password, birthday, ...}: a new user (logged in, like
 *   the log-in answer), or 409 when the address is taken
 * - PUT /v3/users/{id}/privacy (the terms' consent, receiveMarketingEmails), PUT
 *   /premium/backend/registerAdditionalProperties/{id} (gender, firstname, lastname, country), with that user's
 *   X-AUTH-TOKEN header: keeps the sent fields on the user and answers the user as the log-in does, or 401
 * - GET /premium/<page or module path> (premium API): the page (its modules) or the module (its teasers) of the data's
 *   "premium" section under that path; a format's page and modules that the data lacks are built from the format and
 *   its episodes (formatPage)
 * - GET /premium/module/.../format/...: a module of a format's page, its episodes (named by id) with their streams;
 *   an episode row keeps the episodes of the asked season (?season=n)
 * - GET /premium/video/{id}/next: the episode after that video (the "videos" of the data's "premium" section), or 404
 * - POST /v3/backend/recover {email}: 200 when a user has that address (the recovery mail is "sent"), else 404
 * - GET /v3/formats?filter={"Station":{"containsIn":[..]}}&page=p&maxPerPage=n: {"total": all matching, "items": page p}
 * - GET /v3/genres: {"items": [{name, seoUrl}]}
 * - GET /v3/movies?filter={"BroadcastStartDate":{"between":{"start":"y-M-d+00:00:00",...: {"items": the shows of that day},
 *   each with its movie id, format and streams on this server
 * - GET /v3/movies/{id}/context: {"items": the episodes of that episode's format} (the premium "videos" with its
 *   formatId, each with its format and streams on this server), or 404 for an unknown episode
 * - GET /v3/movies/{id}: that episode, as its context answer has it (with its format and streams), or 404
 * - POST /v3/movies/{id}/statistic {progress, timecode, hidden} (X-AUTH-TOKEN header): stores the token's user's
 *   statistic of that episode (how far it was watched, the second it was left at), replacing an earlier one
 * - GET /v3/movies/{id}/statistic/{user}: that user's statistic of the episode {movieId, progress, timecode, hidden},
 *   or 404 when the user has none
 * - GET /v3/users/{user}/movieStatistics?maxPerPage=n: {"items": that user's statistics, the last stored first}
 * - GET /v3/epgs/movies/nownext: per station {"name", "nowNextEpgTeasers": {"now", "next"}}, taken from the station's
 *   daily schedule ("HH:mm" starts) at the current time of day; each show names the station's live stream on this server
 * - POST /concurrency/check, /heartbeat, /stop {jwt, sessionKey} (the token in the body's jwt or, as the cast's check
 *   sends it, the X-AUTH-TOKEN header; the setting app.player.concurrent points here): one stream per user at a time -
 *   a check while another session of the same user streams is refused with 402 {"errorMessage"}; stop ends the
 *   session's stream
 * - GET /v3/myprogramme/formats/{user}?maxPerPage=n: {"items": [{"format"}]}, that user's favourite formats (of the
 *   data's formats), by title
 * - POST /v3/myprogramme/formats/newitem {userId, formatId}, DELETE /v3/myprogramme/formats/delete?userId=&formatId=:
 *   adds the format to, or removes it from, the user's favourites, answering {userId, formatId}; the request's user
 *   must be the X-AUTH-TOKEN header's (else 401), and an unknown format is 404
 * - the push API (setting app.push.url points to /push/): GET /push/public.notification.devicetoken?key=&token=&app=
 *   &userToken=&oldToken= registers the device's token (replacing its oldToken; the user of a valid userToken),
 *   GET /push/public.notification.setsettings?key=&token=&app=&receptionEnabled=... keeps a registered device's
 *   settings, GET /push/public.message.acknowledge?message=&token=&key= keeps the device's acknowledged message ids;
 *   each answers {"success": "true"}, or 400 {"success": "false"} without key and token (404 for an unregistered
 *   token), kept in [pushDevices]
 * - the player's own calls (settings app.baseHeartbeat, app.streamingErrorUrl, app.player.streaming and the VOD geoblock
 *   setting point here; a setting that is a path names this server): GET /player/vt(l)/hb.do?... (heartbeats and events,
 *   their fields in the query) and POST /player/error (error reports) are taken and counted in [playerReports];
 *   GET /player/geoblock/live/?station=s answers the next poll in seconds, GET /player/geoblock/vod/{id} not geoblocked
 *   (the data's stations and videos are all free to play here)
 * - GET /vod/{id}.wav, /vod/{id}-hd.wav (an episode's or a missed broadcast's streams, SD and HD), /live/{station}.wav,
 *   /live/{station}-hd.wav (a station's): a tone made at run time as a WAV file (progressive, by its extension), an
 *   episode's a minute long, a station's without end; 404 for an episode, broadcast or station the data does not have
 */
internal class EverestApi(
    private val section: MutableMap<String, Any?>,
    private val token: (Map<String, Any?>) -> String,
    private val verify: (String?) -> Boolean,
) {
    private lateinit var socket: ServerSocket

    val port: Int get() = socket.localPort

    fun listen() {
        socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true, name = "stand-in-everest") {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: java.io.IOException) { break }
                thread(isDaemon = true, name = "stand-in-everest-call") { client.use { serve(it) } }
            }
        }
    }

    fun stop() = socket.close()

    private fun serve(client: Socket) {
        val input = BufferedInputStream(client.getInputStream())
        val request = line(input).split(' ')
        if (request.size < 2) return
        val headers = generateSequence { line(input).takeIf { it.isNotEmpty() } }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val body = String(input.readNBytes(headers["content-length"]?.toIntOrNull() ?: 0), Charsets.UTF_8)
        val query = request[1].substringAfter('?', "").split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val (code, answer) = try {
            handle(request[0], request[1].substringBefore('?'), body, query, headers["x-auth-token"])
        } catch (e: Exception) {
            500 to mapOf("error" to e.toString())
        }
        val status = "HTTP/1.1 $code ${if (code < 300) "OK" else "Error"}\r\n"
        if (answer is Sequence<*>) {
            // a station's stream: no length, sent until the player hangs up
            val out = client.getOutputStream()
            try {
                out.write("${status}Content-Type: audio/wav\r\nConnection: close\r\n\r\n".toByteArray())
                answer.forEach { out.write(it as ByteArray) }
            } catch (e: java.io.IOException) {
                // the player closed the stream
            }
            return
        }
        val bytes = answer as? ByteArray ?: OUT.toJson(answer).toByteArray()
        val type = if (answer is ByteArray) "audio/wav" else "application/json"
        val head = "${status}Content-Type: $type\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n"
        client.getOutputStream().run { write(head.toByteArray()); write(bytes); flush() }
    }

    private fun line(input: InputStream): String {
        val out = StringBuilder()
        while (true) {
            val c = input.read()
            if (c == -1 || c == '\n'.code) break
            if (c != '\r'.code) out.append(c.toChar())
        }
        return out.toString()
    }

    fun handle(method: String, path: String, body: String, query: Map<String, String>, authToken: String?): Pair<Int, Any?> {
        val route = path.replace(Regex("/+"), "/").removePrefix("/premium").removePrefix("/v3")
        return when {
            method == "POST" && route.startsWith("/concurrency/") -> concurrency(route.substringAfterLast('/'), body, authToken)
            method == "GET" && route.startsWith("/settings/station/") -> 200 to mapOf("settings" to settings(filter(query)))
            method == "GET" && route == "/localizations/translations" -> 200 to mapOf("items" to translations(query))
            method == "POST" && route == "/backend/login" -> {
                val req = GSON.fromJson(body, Map::class.java) ?: emptyMap<String, Any>()
                login(users().firstOrNull { it["email"] == req["email"] && it["password"] == req["password"] })
            }
            method == "POST" && route == "/backend/loginByToken" -> {
                val sub = userOf(authToken)
                login(users().firstOrNull { sub != null && it["id"] == sub })
            }
            method == "POST" && route == "/backend/register" -> register(GSON.fromJson(body, Map::class.java) ?: emptyMap<String, Any>())
            method == "PUT" && route.startsWith("/users/") && route.endsWith("/privacy") -> update(route.split('/')[2], body, authToken)
            method == "PUT" && route.startsWith("/backend/registerAdditionalProperties/") -> update(route.substringAfterLast('/'), body, authToken)
            method == "POST" && route == "/backend/recover" -> {
                val req = GSON.fromJson(body, Map::class.java) ?: emptyMap<String, Any>()
                if (users().any { it["email"] == req["email"] }) 200 to emptyMap<String, Any>() else 404 to mapOf("error" to "unknown e-mail")
            }
            method == "GET" && route == "/formats" -> 200 to formats(filter(query), query)
            method == "GET" && route == "/genres" -> 200 to mapOf("items" to section["genres"])
            method == "GET" && route == "/epgs/movies/nownext" -> 200 to mapOf("items" to nowNext(java.time.LocalDateTime.now()))
            method == "GET" && route == "/movies" -> 200 to mapOf("items" to broadcastsOn(query["filter"].orEmpty()))
            method == "GET" && route.startsWith("/movies/") && route.endsWith("/context") -> movieContext(route.split('/')[2])
            method == "GET" && route.startsWith("/myprogramme/formats/") -> favorites(route.substringAfterLast('/'), authToken, query)
            method == "POST" && route == "/myprogramme/formats/newitem" -> {
                val req = GSON.fromJson(body, Map::class.java) ?: emptyMap<String, Any>()
                changeFavorite(req["userId"]?.toString(), req["formatId"]?.toString(), authToken, add = true)
            }
            method == "DELETE" && route == "/myprogramme/formats/delete" -> changeFavorite(query["userId"], query["formatId"], authToken, add = false)
            method == "GET" && route.startsWith("/push/") -> push(route.removePrefix("/push/"), query)
            method == "GET" && route.matches(Regex("/movies/[^/]+")) -> movie(route.split('/')[2])
            method == "POST" && route.matches(Regex("/movies/[^/]+/statistic")) -> saveStatistic(route.split('/')[2], body, authToken)
            method == "GET" && route.matches(Regex("/movies/[^/]+/statistic/[^/]+")) -> statistic(route.split('/')[4], route.split('/')[2])
            method == "GET" && route.matches(Regex("/users/[^/]+/movieStatistics")) ->
                200 to mapOf("items" to statisticsOf(route.split('/')[2]).take(query["maxPerPage"]?.toIntOrNull() ?: Int.MAX_VALUE))
            method == "GET" && path.startsWith("/premium/video/") && route.endsWith("/next") -> nextVideo(route.split('/')[2])
            method == "GET" && path.startsWith("/premium/module/") && route.contains("/format/") -> formatModule(route.removePrefix("/"), query)
            method == "GET" && path.startsWith("/premium/") -> premium(route.removePrefix("/"))
            route.startsWith("/player/") -> player(method, route.removePrefix("/player/"), query)
            method == "GET" && (path.startsWith("/vod/") || path.startsWith("/live/")) -> stream(path)
            else -> 404 to mapOf("error" to "not found: $path")
        }
    }

    /** The tone that every stream plays (8 kHz): an episode's is a minute long, to resume in and to play on for a while. */
    private val tone by lazy { StandInBackend.tone(8000, 60) }

    /**
     * A stream of an episode or a missed broadcast (/vod/{id}) or of a station (/live/{station}), SD or HD (-hd), as a
     * WAV file: an episode's is the tone; a station's has no end - the tone's head with its sizes unknown (0xFFFFFFFF),
     * then its first second (440 whole periods) over and over, as long as the player reads.
     */
    private fun stream(path: String): Pair<Int, Any?> {
        val name = path.substringAfterLast('/').removeSuffix(".wav").removeSuffix("-hd")
        val videos = ((section["premium"] as? Map<*, *>)?.get("videos") as? Map<*, *>).orEmpty()
        val epg = (section["epg"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        val stations = epg.map { it["name"] }
        val broadcasts = epg.flatMap { (it["schedule"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>() }.map { it["id"] }
        return when {
            !path.endsWith(".wav") -> 404 to mapOf("error" to "not found: $path")
            path.startsWith("/vod/") && (name in videos || name in broadcasts) -> 200 to tone
            path.startsWith("/live/") && name in stations -> {
                val head = tone.copyOf(44).also { java.nio.ByteBuffer.wrap(it).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(4, -1).putInt(40, -1) }
                val second = tone.copyOfRange(44, 44 + 8000 * 2)
                200 to sequenceOf(head) + generateSequence { second }
            }
            else -> 404 to mapOf("error" to "not found: $path")
        }
    }

    private fun premium(path: String): Pair<Int, Any?> {
        val premium = section["premium"] as? Map<*, *> ?: emptyMap<String, Any>()
        val found = (premium["pages"] as? Map<*, *>)?.get(path) ?: (premium["modules"] as? Map<*, *>)?.get(path) ?: formatPage(path)
        return if (found != null) 200 to found else 404 to mapOf("error" to "not found: $path")
    }

    /**
     * A format's page or one of its modules where the data holds none (page/format/{id}, module/format/{part}/{id},
     * module/teaserrow/format/episode/{id}), built as the data's pages of a format are, from the format's entry and its
     * episodes (the premium "videos" with its formatId): the first episode in the header, a tab a season, the format's
     * description, its episodes; null for a format without episodes.
     */
    private fun formatPage(path: String): Map<String, Any?>? {
        val id = path.substringAfterLast('/')
        val format = format(id) ?: return null
        val videos = ((section["premium"] as? Map<*, *>)?.get("videos") as? Map<*, *>).orEmpty().values
            .filterIsInstance<Map<*, *>>().filter { number(it["formatId"]) == number(id) }.ifEmpty { return null }
        fun episode(video: Map<*, *>) = mapOf("id" to video["id"], "type" to "episode", "formatId" to id, "headline" to video["title"], "video" to video["id"])
        val layouts = mapOf("highlight" to "format_highlight", "navigation" to "format_season_navigation", "detail" to "format_detail")
        val part = path.removePrefix("module/format/").substringBefore('/')
        return when {
            path.startsWith("page/format/") -> mapOf("id" to "format-$id", "title" to format["title"], "modules" to layouts.map { (name, layout) ->
                mapOf("id" to name, "type" to "teaserset", "moduleLayout" to layout, "moduleUrl" to "module/format/$name/$id")
            })
            path.startsWith("module/teaserrow/format/episode/") ->
                mapOf("moduleLayout" to "format_episode", "moduleUrl" to path, "items" to videos.map(::episode))
            !path.startsWith("module/format/") || part !in layouts -> null
            else -> mapOf("moduleLayout" to layouts[part], "moduleUrl" to path) + when (part) {
                "highlight" -> "teaser" to episode(videos.first()) + mapOf("type" to "format", "stationId" to format["station"], "headline" to format["title"], "text" to format["description"])
                "navigation" -> "navigation" to mapOf("navigationType" to "season",
                    "seasonItems" to videos.map { it["season"].toString().toInt() }.distinct().sorted().map { mapOf("id" to it, "url" to "") })
                else -> "description" to mapOf("title" to "Worum geht's?", "longText" to format["description"])
            }
        }
    }

    /** The episode after a video (the data's premium "videos": each names its "next"), its streams on this server. */
    private fun nextVideo(id: String): Pair<Int, Any?> {
        val videos = (section["premium"] as? Map<*, *>)?.get("videos") as? Map<*, *> ?: emptyMap<String, Any>()
        val next = (videos[id] as? Map<*, *>)?.get("next")?.let { videos[it] } as? Map<*, *>
            ?: return 404 to mapOf("error" to "no video after $id")
        val streams = "http://127.0.0.1:$port/vod/${next["id"]}"
        return 200 to next + ("manifest" to mapOf("dash" to "$streams.wav", "dashHD" to "$streams-hd.wav"))
    }

    /** An episode's context (the player's video bar): the episodes of its format, in the data's order, as movies. */
    private fun movieContext(id: String): Pair<Int, Any?> {
        val videos = ((section["premium"] as? Map<*, *>)?.get("videos") as? Map<*, *>).orEmpty().values.filterIsInstance<Map<*, *>>()
        val formatId = videos.firstOrNull { it["id"] == id }?.get("formatId") ?: return 404 to mapOf("error" to "no movie $id")
        return 200 to mapOf("items" to videos.filter { it["formatId"] == formatId }.map { video ->
            val streams = "http://127.0.0.1:$port/vod/${video["id"]}"
            video + ("format" to mapOf("id" to formatId, "title" to video["formatTitle"], "station" to video["station"])) +
                ("manifest" to mapOf("dash" to "$streams.wav", "dashhd" to "$streams-hd.wav"))
        })
    }

    /** An episode: the movie of its context answer with that id (the episode with its format and streams). */
    private fun movie(id: String): Pair<Int, Any?> {
        val (status, context) = movieContext(id)
        val movie = ((context as? Map<*, *>)?.get("items") as? List<*>).orEmpty().firstOrNull { (it as? Map<*, *>)?.get("id") == id }
        return if (movie != null) 200 to movie else status to context
    }

    /** Each user's statistics (by user id), the last stored first: one per episode, as the player last sent it. */
    private val statistics = java.util.concurrent.ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    private fun statisticsOf(user: String): List<Map<String, Any?>> =
        statistics[user]?.let { synchronized(it) { it.toList() } }.orEmpty()

    private fun statistic(user: String, movieId: String): Pair<Int, Any?> =
        statisticsOf(user).firstOrNull { it["movieId"].toString() == movieId }?.let { 200 to it }
            ?: (404 to mapOf("error" to "no statistic of $movieId for $user"))

    /** Stores the signed-in user's statistic of an episode (the program sends the progress as a fraction, the timecode in seconds). */
    private fun saveStatistic(movieId: String, body: String, authToken: String?): Pair<Int, Any?> {
        val user = userOf(authToken) ?: return 401 to mapOf("error" to "not signed in")
        if (movie(movieId).first != 200) return 404 to mapOf("error" to "no movie $movieId")
        val req = GSON.fromJson(body, Map::class.java) ?: emptyMap<String, Any>()
        val statistic = mapOf(
            "movieId" to movieId.toInt(), "progress" to (req["progress"] as? Number)?.toDouble(),
            "timecode" to (req["timecode"] as? Number)?.toInt(), "hidden" to (req["hidden"] == true),
        )
        val list = statistics.getOrPut(user) { mutableListOf() }
        synchronized(list) {
            list.removeAll { it["movieId"] == statistic["movieId"] }
            list.add(0, statistic)
        }
        return 200 to statistic
    }

    /**
     * A module of a format's page (page/format/{id}): its teasers name their episode by id ("video": "201"), answered as
     * the data's video with its streams on this server; an episode row keeps the episodes of the asked season.
     */
    @Suppress("UNCHECKED_CAST")
    private fun formatModule(path: String, query: Map<String, String>): Pair<Int, Any?> {
        val module = premium(path).let { (status, found) -> found as? Map<String, Any?> ?: return status to found }
        val videos = (section["premium"] as? Map<*, *>)?.get("videos") as? Map<*, *> ?: emptyMap<String, Any>()
        fun withVideo(teaser: Map<String, Any?>): Map<String, Any?> {
            val video = videos[teaser["video"]] as? Map<String, Any?> ?: return teaser
            val streams = "http://127.0.0.1:$port/vod/${video["id"]}"
            return teaser + ("video" to video + ("manifest" to mapOf("dash" to "$streams.wav", "dashHD" to "$streams-hd.wav")))
        }
        val items = (module["items"] as? List<Map<String, Any?>>)?.map(::withVideo)
            ?.filter { item -> query["season"].let { it == null || (item["video"] as? Map<*, *>)?.get("season") == it } }
        val teaser = (module["teaser"] as? Map<String, Any?>)?.let(::withVideo)
        return 200 to module + listOfNotNull(items?.let { "items" to it }, teaser?.let { "teaser" to it })
    }

    /** Adds the user to the data (this run only); an address can be registered once. */
    private fun register(req: Map<*, *>): Pair<Int, Any?> = synchronized(this) {
        if (users().any { it["email"] == req["email"] }) return 409 to mapOf("error" to "e-mail already registered")
        @Suppress("UNCHECKED_CAST")
        val users = section.getOrPut("users") { mutableListOf<Any?>() } as MutableList<Any?>
        val user = mapOf("id" to "u${users.size + 1}", "email" to req["email"], "password" to req["password"],
            "birthday" to req["birthday"], "clientId" to "c-${1001 + users.size}", "subscriptionState" to "free")
        users += user
        login(user)
    }

    /** Keeps the sent fields on the path's user, whose token the request must carry (this run only); answers the user. */
    private fun update(id: String, body: String, authToken: String?): Pair<Int, Any?> = synchronized(this) {
        @Suppress("UNCHECKED_CAST")
        val users = section["users"] as? MutableList<Any?> ?: return 401 to mapOf("error" to "unknown user")
        val at = users.indexOfFirst { owner(id, authToken) != null && (it as? Map<*, *>)?.get("id") == id }
        if (at < 0) return 401 to mapOf("error" to "not this user's token")
        val req = GSON.fromJson(body, Map::class.java) ?: emptyMap<String, Any>()
        val user = users[at] as Map<*, *> + req.filterKeys { it != "id" }
        users[at] = user
        login(user)
    }

    /** The session key of each user's running stream (by the user id in the stream's token). */
    private val streams = java.util.concurrent.ConcurrentHashMap<Any, String>()

    private fun concurrency(action: String, body: String, authToken: String?): Pair<Int, Any?> {
        val req = GSON.fromJson(body, Map::class.java) ?: emptyMap<String, Any>()
        val jwt = (req["jwt"]?.toString() ?: authToken)?.takeIf { verify(it) } ?: return 401 to mapOf("errorMessage" to "player.error.unauthorized")
        val user = claims(jwt)["sub"] ?: return 401 to mapOf("errorMessage" to "player.error.unauthorized")
        val session = req["sessionKey"].toString()
        return when (action) {
            "check", "heartbeat" -> {
                val running = streams.putIfAbsent(user, session)
                if (running == null || running == session) 200 to emptyMap<String, Any>()
                else 402 to mapOf("errorMessage" to "player.error.concurrency")
            }
            "stop" -> { streams.remove(user, session); 200 to emptyMap<String, Any>() }
            else -> 404 to mapOf("error" to "not found: $action")
        }
    }

    /** Each user's favourite formats (by user id): the format ids, in the order they were added. */
    private val favorites = java.util.concurrent.ConcurrentHashMap<String, MutableSet<String>>()

    /** The user of a valid X-AUTH-TOKEN when it is the request's [user], else null. */
    private fun owner(user: String?, authToken: String?): String? =
        userOf(authToken)?.takeIf { it == user }

    /** The user of a valid token, else null. */
    private fun userOf(token: String?): String? = token?.takeIf { verify(it) }?.let { claims(it)["sub"]?.toString() }

    /** A format of the data by its id (the program sends ids as numbers or strings). */
    private fun format(id: String?): Map<*, *>? =
        (section["formats"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().firstOrNull { id != null && number(it["id"]) == number(id) }

    private fun number(id: Any?): String = id.toString().toDoubleOrNull()?.toLong()?.toString() ?: id.toString()

    private fun favorites(user: String, authToken: String?, query: Map<String, String>): Pair<Int, Any?> {
        owner(user, authToken) ?: return 401 to mapOf("error" to "not the signed-in user")
        val ids = favorites[user]?.let { synchronized(it) { it.toList() } }.orEmpty()
        return 200 to mapOf("items" to ids.mapNotNull(::format).sortedBy { it["title"].toString().lowercase() }
            .take(query["maxPerPage"]?.toIntOrNull() ?: Int.MAX_VALUE).map { mapOf("format" to it) })
    }

    private fun changeFavorite(user: String?, formatId: String?, authToken: String?, add: Boolean): Pair<Int, Any?> {
        val owner = owner(user, authToken) ?: return 401 to mapOf("error" to "not the signed-in user")
        val format = format(formatId) ?: return 404 to mapOf("error" to "no format $formatId")
        val ids = favorites.getOrPut(owner) { LinkedHashSet() }
        synchronized(ids) { if (add) ids += number(format["id"]) else ids -= number(format["id"]) }
        return 200 to mapOf("userId" to owner, "formatId" to format["id"])
    }

    /** The push API's devices by their token: the app, the user, the settings and the acknowledged message ids. */
    val pushDevices = java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, Any?>>()

    private fun push(action: String, query: Map<String, String>): Pair<Int, Any?> {
        val token = query["token"]?.takeIf { it.isNotEmpty() && !query["key"].isNullOrEmpty() }
            ?: return 400 to mapOf("success" to "false", "errorMessage" to "key and token required")
        if (action == "public.notification.devicetoken") {
            val device = query["oldToken"]?.let { pushDevices.remove(it) } ?: mutableMapOf()
            device["app"] = query["app"]
            device["user"] = userOf(query["userToken"])
            pushDevices[token] = device
            return 200 to mapOf("success" to "true")
        }
        val device = pushDevices[token] ?: return 404 to mapOf("success" to "false", "errorMessage" to "unknown token")
        synchronized(device) {
            when (action) {
                "public.notification.setsettings" -> device["settings"] = query.filterKeys { it !in setOf("key", "token") }
                "public.message.acknowledge" -> device["acknowledged"] = (device["acknowledged"] as? List<*>).orEmpty() + query["message"]
                else -> return 404 to mapOf("success" to "false", "errorMessage" to "not found: /push/$action")
            }
        }
        return 200 to mapOf("success" to "true")
    }

    private fun login(user: Map<*, *>?): Pair<Int, Any?> {
        user ?: return 401 to mapOf("error" to "invalid credentials")
        return 200 to mapOf(
            "id" to user["id"], "token" to token(mapOf("sub" to user["id"], "email" to user["email"])),
            "clientId" to user["clientId"], "subscriptionState" to user["subscriptionState"],
        )
    }

    private fun filter(query: Map<String, String>): Map<*, *> =
        query["filter"]?.let { GSON.fromJson(it, Map::class.java) } ?: emptyMap<String, Any>()

    /** The settings whose identifier starts with one of the filter's prefixes (all without a filter). */
    private fun settings(filter: Map<*, *>): Map<String, Any?> {
        val prefixes = ((filter["Identifier"] as? Map<*, *>)?.get("startsWithAny") as? List<*>)?.map { it.toString() }
        @Suppress("UNCHECKED_CAST")
        val all = section["settings"] as? Map<String, Any?> ?: emptyMap()
        return all.filterKeys { id -> prefixes == null || prefixes.any { id.startsWith(it) } }
            .mapValues { (_, v) -> if (v is String && v.startsWith("/")) "http://127.0.0.1:$port$v" else v }
    }

    /** The player's reports this run took, by path (hb.do, error). */
    val playerReports = java.util.concurrent.ConcurrentHashMap<String, Int>()

    private fun player(method: String, route: String, query: Map<String, String>): Pair<Int, Any?> = when {
        method == "GET" && route.endsWith("hb.do") || method == "POST" && route == "error" -> {
            playerReports.merge(route, 1, Int::plus)
            200 to emptyMap<String, Any>()
        }
        method == "GET" && route.startsWith("geoblock/live") -> 200 to mapOf("station" to query["station"], "nextPoll" to 60)
        method == "GET" && route.startsWith("geoblock/vod/") -> 200 to mapOf("id" to route.substringAfterLast('/'), "geoblocked" to false)
        else -> 404 to mapOf("error" to "not found: /player/$route")
    }

    /** Translations with a tag that starts with one of the filter's prefixes, cut to maxPerPage, with only the asked fields. */
    private fun translations(query: Map<String, String>): List<Map<String, Any?>> {
        val prefixes = ((filter(query)["Tags"] as? Map<*, *>)?.get("startsWith") as? List<*>)?.map { it.toString() }
        val fields = query["fields"]?.split(',')?.map { it.trim() }
        val max = query["maxPerPage"]?.toIntOrNull() ?: Int.MAX_VALUE
        return (section["translations"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
            .filter { t -> prefixes == null || (t["tags"] as? List<*>).orEmpty().any { tag -> prefixes.any { tag.toString().startsWith(it) } } }
            .take(max)
            .map { t -> t.entries.filter { fields == null || it.key in fields }.associate { it.key.toString() to it.value } }
    }

    /** The formats of the filter's stations (all without a filter), by title, cut to the asked page. */
    private fun formats(filter: Map<*, *>, query: Map<String, String>): Map<String, Any?> {
        val stations = ((filter["Station"] as? Map<*, *>)?.get("containsIn") as? List<*>)?.map { it.toString() }
        val all = (section["formats"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
            .filter { stations == null || it["station"] in stations }
            .sortedBy { it["title"].toString() }
        val size = query["maxPerPage"]?.toIntOrNull() ?: all.size.coerceAtLeast(1)
        val page = query["page"]?.toIntOrNull() ?: 1
        return mapOf("total" to all.size, "items" to all.drop((page - 1) * size).take(size))
    }

    /** Now and next of each station's daily schedule at the given time (the last start before it, and the one after). */
    internal fun nowNext(at: java.time.LocalDateTime): List<Map<String, Any?>> {
        val stamp = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return (section["epg"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map { station ->
            val shows = (station["schedule"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
                .sortedBy { it["start"].toString() }
            fun startOf(i: Int, day: java.time.LocalDate) =
                day.atTime(java.time.LocalTime.parse(shows[Math.floorMod(i, shows.size)]["start"].toString()))
                    .plusDays(Math.floorDiv(i, shows.size).toLong())
            val today = at.toLocalDate()
            // the last show that started at or before `at` (from yesterday's schedule before the first start)
            val now = (shows.indices.lastOrNull { !startOf(it, today).isAfter(at) } ?: -1)
            fun teaser(i: Int) = shows[Math.floorMod(i, shows.size)].filterKeys { it != "start" } + mapOf(
                "station" to station["name"],
                "broadcastStartDate" to startOf(i, today).format(stamp),
                "endDate" to startOf(i + 1, today).format(stamp),
                "manifest" to mapOf("dash" to "http://127.0.0.1:$port/live/${station["name"]}.wav", "dashhd" to "http://127.0.0.1:$port/live/${station["name"]}-hd.wav"),
            )
            mapOf(
                "name" to station["name"],
                "livestreamMovieDrmSetting" to station["livestreamMovieDrmSetting"],
                "nowNextEpgTeasers" to (if (shows.isEmpty()) null else mapOf("now" to teaser(now), "next" to teaser(now + 1))),
            )
        }
    }

    /**
     * The shows of every station's daily schedule on the day the filter's BroadcastStartDate range starts
     * ({"BroadcastStartDate":{"between":{"start":"yyyy-M-d+00:00:00", ...), in the order the program asks for
     * (BroadcastStartDate asc). Each is a recording the program plays as an episode: its movie id (a show of the daily
     * schedule is the same movie each day), aspect ratio, duration (until the station's next show), its format (the
     * data's format of that title on the station, with its id; title and station alone where the data has none) and its
     * streams on this server.
     */
    internal fun broadcastsOn(filter: String): List<Map<String, Any?>> {
        val (y, m, d) = Regex("\"start\":\"(\\d+)-(\\d+)-(\\d+)").find(filter)?.destructured ?: return emptyList()
        val day = java.time.LocalDate.of(y.toInt(), m.toInt(), d.toInt())
        val formats = (section["formats"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        return (section["epg"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().flatMap { station ->
            val shows = (station["schedule"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().sortedBy { it["start"].toString() }
            shows.mapIndexed { i, show ->
                val format = formats.firstOrNull { it["title"] == show["title"] && it["station"] == station["name"] }
                val streams = "http://127.0.0.1:$port/vod/${show["id"]}"
                val length = java.time.Duration.between(java.time.LocalTime.parse(show["start"].toString()),
                    java.time.LocalTime.parse(shows[(i + 1) % shows.size]["start"].toString())).let { if (it.isNegative || it.isZero) it.plusDays(1) else it }
                mapOf(
                    "id" to show["id"], "title" to show["title"], "season" to show["season"], "episode" to show["episode"],
                    "aspectRatio" to show["aspectRatio"], "duration" to "%02d:%02d:00".format(length.toHours(), length.toMinutesPart()),
                    "broadcastStartDate" to "$day ${show["start"]}:00",
                    "format" to mapOf("id" to format?.get("id"), "title" to show["title"], "station" to station["name"]),
                    "manifest" to mapOf("dash" to "$streams.wav", "dashhd" to "$streams-hd.wav"),
                )
            }
        }.sortedBy { it["broadcastStartDate"].toString() }
    }

    private fun users(): List<Map<*, *>> = (section["users"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()

    private fun claims(jwt: String): Map<*, *> =
        GSON.fromJson(String(java.util.Base64.getUrlDecoder().decode(jwt.split('.')[1])), Map::class.java)

    companion object {
        private val GSON = Gson()
        private val OUT = GsonBuilder().serializeNulls().create()
    }
}
