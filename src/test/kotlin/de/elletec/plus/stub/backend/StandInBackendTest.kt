package de.elletec.plus.stub.backend

import com.google.gson.Gson
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stand-in backend answers the app's own operation documents from its data file, over HTTP. */
class StandInBackendTest {
    private val backend = StandInBackend.start()
    private val gson = Gson()

    @After
    fun stop() = backend.stop()

    /** The document string of an operation class in the tree: its one-line "query ..." / "mutation ..." literal. */
    private fun document(path: String): String {
        val src = File("src/main/java/$path").readText()
        // The +1 skips the opening quote, so start points at the keyword; only the first such
        // literal in the file is taken, and a file without one fails on the !!.
        val start = Regex("\"(query|mutation) ").find(src)!!.range.first + 1
        var end = start
        // Stops at the first quote that no backslash precedes, so escaped quotes stay inside the
        // document; the replaces then turn the source's ${'$'}, \$ and \" back into the characters
        // the app sends.
        while (src[end] != '"' || src[end - 1] == '\\') end++
        return src.substring(start, end).replace("\${'\$'}", "\$").replace("\\\$", "\$").replace("\\\"", "\"")
    }

    private fun call(method: String, path: String, body: String? = null, form: Boolean = false): Pair<Int, String> {
        val c = URI(backend.baseUrl + path).toURL().openConnection() as HttpURLConnection
        c.requestMethod = method
        // Redirects are not followed, so the authorize step's answer stays visible as its status
        // and Location header.
        c.instanceFollowRedirects = false
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (form) "application/x-www-form-urlencoded" else "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = c.responseCode
        // Status 400 and up is read from errorStream; a missing stream gives an empty string.
        val text = (if (code < 400) c.inputStream else c.errorStream)?.readBytes()?.toString(Charsets.UTF_8).orEmpty()
        // A Location header, when present, is returned in place of the body; the sign-in test
        // reads its code from it.
        return code to (c.getHeaderField("Location") ?: text)
    }

    private fun gql(path: String, doc: String, vars: Map<String, Any?>): Map<*, *> {
        val (code, text) = call("POST", path, gson.toJson(mapOf("query" to doc, "variables" to vars)))
        assertEquals(200, code)
        return gson.fromJson(text, Map::class.java)["data"] as Map<*, *>
    }

    @Suppress("UNCHECKED_CAST")
    private fun at(v: Any?, vararg keys: Any): Any? = keys.fold(v) { o, k -> if (k is Int) (o as List<Any?>)[k] else (o as Map<*, *>)[k] }

    @Test
    fun movieDetailsAreReadByTheVariableAndAnUnknownIdGivesNull() {
        val doc = document("de/elletec/plus/functionality/watch/watchvod/data/graphql/api/schema/GetMovieDetailsQuery.kt")
        val movie = gql("/graphql", doc, mapOf("videoId" to "rrn:watch:videohub:movie:m2"))["movie"]
        assertEquals("Nachtfahrt", at(movie, "title"))
        assertEquals(listOf("Thriller", "Krimi"), at(movie, "genres"))
        assertEquals("/film/movie-m2", at(movie, "urlData", "watchPath"))
        assertTrue((at(movie, "watchImages", "detailHero", "absoluteUri") as String).startsWith(backend.baseUrl))
        // The unknown id keeps the movie key with a null value instead of dropping the field.
        assertTrue(gql("/graphql", doc, mapOf("videoId" to "rrn:unknown")).containsKey("movie"))
        assertNull(gql("/graphql", doc, mapOf("videoId" to "rrn:unknown"))["movie"])
    }

    @Test
    fun fragmentsAliasesTypeConditionsAndPagesFollowTheDocument() {
        val artist = gql("/music/graphql", document("de/elletec/plus/functionality/shared/music/deezer/graphql/api/GetArtistQuery.kt"), mapOf("id" to "27"))["artist"]
        assertEquals("Die Wellen", at(artist, "name"))
        val track = at(artist, "topTracks", "edges", 1, "node")
        assertEquals("Weites Land", at(track, "title"))
        assertEquals("Track", at(track, "__typename"))
        assertTrue(at(track, "album", "cover", "small") is List<*>) // alias of urls(pictureRequest: ...)
        assertEquals("Die Wellen", at(track, "contributors", "edges", 0, "node", "name")) // ... on Artist inside a fragment

        val tracks = document("de/elletec/plus/functionality/shared/music/deezer/graphql/api/GetAlbumTracksQuery.kt")
        // With batchSize 1 from cursor "0" the page holds one edge, and hasNextPage true shows
        // further tracks remain.
        val page = at(gql("/music/graphql", tracks, mapOf("albumId" to "302127", "batchSize" to 1, "cursor" to "0"))["album"], "tracks")
        assertEquals("3135554", at(page, "edges", 0, "node", "id"))
        assertEquals(true, at(page, "pageInfo", "hasNextPage"))

        val videos = document("de/elletec/plus/functionality/watch/watchvod/data/graphql/api/schema/GetWidgetsForVideosQuery.kt")
        fun widgets(skip: Boolean) = at(gql("/graphql", videos, mapOf("offset" to 0, "take" to 20, "skipWatchFavoritesAndContinuations" to skip, "filter" to emptyMap<String, Any>()))["editorialView"], "widgets", "items") as List<*>
        val items = widgets(false)
        assertEquals("Movie", at(items[0], "elements", 0, "__typename"))
        assertEquals("Die Küstenwache", at(items[2], "elements", 0, "title")) // TeaserWidget -> ... on Format
        assertEquals("Weiterschauen", at(items.last(), "title"))
        // With skip true the last widget comes back without its title field.
        assertFalse((widgets(true).last() as Map<*, *>).containsKey("title")) // ... on WidgetContinue @skip(if: true)
    }

    @Test
    fun heartbeatsBecomeMediaProgressAndMutationsChangeTheData() {
        val heartbeat = mapOf("rrn" to "rrn:watch:videohub:episode:f1-s1e2", "parentRrn" to "rrn:watch:videohub:format:f1", "progressRelative" to 0.5, "progressAbsolute" to 1350, "deviceType" to "mobile", "completed" to false)
        // The heartbeat's progressAbsolute of 1350 is what the progress-by-parent query below must
        // return; Gson reads it back as a double, hence the conversion through Number.
        assertEquals(200, call("POST", "/api/v3/heartbeat", gson.toJson(heartbeat)).first)
        val byParent = document("de/elletec/plus/functionality/shared/core/graphql/api/schema/GetMediaProgressByParentQuery.kt")
        val items = at(gql("/graphql", byParent, mapOf("parentId" to "rrn:watch:videohub:format:f1", "ids" to listOf("rrn:watch:videohub:episode:f1-s1e2")))["progressByParent"], "items") as List<*>
        assertEquals(1350L, (at(items.single(), "progressAbsolute") as Number).toLong())

        val profiles = document("de/elletec/plus/functionality/shared/core/graphql/api/schema/GetAllUserProfilesQuery.kt")
        val delete = document("de/elletec/plus/functionality/shared/core/graphql/api/schema/DeleteUserProfileMutation.kt")
        // Deleting an existing profile answers true and an unknown one false; afterwards only
        // profile-1 is listed.
        assertEquals(true, gql("/graphql", delete, mapOf("id" to "profile-2"))["deleteProfile"])
        assertEquals(false, gql("/graphql", delete, mapOf("id" to "profile-9"))["deleteProfile"])
        assertEquals(listOf("profile-1"), (gql("/graphql", profiles, emptyMap())["profiles"] as List<*>).map { at(it, "id") })
    }

    @Test
    fun signInIssuesTokensOnlyForAGrantedCode() {
        val redirect = call("GET", "/auth/authorize?client_id=app&redirect_uri=" + URLEncoder.encode("app://callback", "UTF-8") + "&state=s1").second
        // The code is taken from the redirect as hex digits, and the state passed to authorize
        // must come back at its end.
        val code = Regex("code=([0-9a-f]+)").find(redirect)!!.groupValues[1]
        assertTrue(redirect.endsWith("&state=s1"))
        val form = "grant_type=authorization_code&client_id=app&code=$code"
        val (status, text) = call("POST", "/auth/token", form, form = true)
        assertEquals(200, status)
        val access = gson.fromJson(text, Map::class.java)["access_token"] as String
        // The token's second dot-separated part is base64url-decoded and parsed as JSON claims,
        // whose sub names the signed-in user.
        val claims = gson.fromJson(String(Base64.getUrlDecoder().decode(access.split('.')[1])), Map::class.java)
        assertEquals("user-5000", claims["sub"])
        // Posting the same form again is refused with 400.
        assertEquals(400, call("POST", "/auth/token", form, form = true).first) // a code is used once
    }
}
