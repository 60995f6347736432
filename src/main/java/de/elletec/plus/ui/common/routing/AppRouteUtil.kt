/*
 * Builds navigation Route values for the app's sections from raw identifiers such as RRN strings,
 * titles and station names. Most builders first run each identifier through extractId and then
 * hand the id to AppRoutes, using slugify or sanitizePath to turn free text into path segments.
 * Builders returning a Flow emit at most one route, and those that need an id complete without
 * emitting when it can't be extracted; the others return null instead. The object holds no state,
 * so its methods can be called in any order.
 */
package de.elletec.plus.ui.common.routing

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.core.navigation.entities.WatchOverviewType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

object AppRouteUtil {

    fun universalLinkRouteFlow(universalLink: String): Flow<Route> {
        return flowOf(AppRoutes.universalLink(universalLink))
    }

    fun homeRouteFlow(): Flow<Route> {
        return flowOf(AppRoutes.liveTv)
    }

    fun watchOverviewRouteFlow(overviewType: WatchOverviewType): Flow<Route> {
        return flowOf(AppRoutes.watchOverview(overviewType))
    }

    fun liveEventDetailsRouteFlow(liveEventDetailsId: String, category: String?): Flow<Route> {
        // The route is computed on each collection rather than when the flow is created, and a
        // null route gives an empty flow.
        return flow {
            val route = liveEventDetailsRoute(liveEventDetailsId, category)
            if (route != null) {
                emit(route)
            }
        }
    }

    fun liveEventDetailsRoute(liveEventDetailsId: String, category: String?): Route? {
        val eventId = extractId(liveEventDetailsId)
        val cat = normalizeCategory(category)

        // The safe-call comparison treats a null id or category the same as a blank one.
        if (eventId?.isNotBlank() == true && cat?.isNotBlank() == true) {
            return AppRoutes.eventInCategory(eventId, cat)
        }
        return null
    }

    /**
     * A null category stays null; otherwise it is slugified, so "NFL" becomes "nfl" and is then
     * remapped. A category made only of stripped characters becomes empty, which
     * liveEventDetailsRoute rejects.
     */
    private fun normalizeCategory(category: String?): String? {
        if (category == null) return null
        var cat = slugify(category)
        // "nfl" wird als "american-football" geroutet
        if (cat == "nfl") cat = "american-football"
        return cat
    }

    /**
     * Route zu einem Album eines Künstlers.
     */
    fun musicAlbumRoute(artistDetailId: String, albumDetailId: String): Route? {
        // Only null ids abort here, not blank ones, unlike the event and podcast builders.
        val artistId = extractId(artistDetailId) ?: return null
        val albumId = extractId(albumDetailId) ?: return null

        return AppRoutes.artistAlbum(artistId, albumId)
    }

    /**
     * Route zum Künstler im Musikbereich.
     */
    fun musicArtistRouteFlow(artistDetailId: String): Flow<Route> {
        return flow {
            val artistId = extractId(artistDetailId)
            if (artistId != null) {
                // The id is prefixed before it is resolved under the music route, so id "123"
                // gives segment "artist-123".
                emit(AppRoutes.music.resolve("artist-$artistId"))
            }
        }
    }

    /**
     * Route zu einer Playlist im Musikbereich.
     */
    fun musicPlaylistFlow(playlistDetailId: String): Flow<Route> {
        return flow {
            val playlistId = extractId(playlistDetailId)
            if (playlistId != null) {
                emit(AppRoutes.music.resolve("playlist-$playlistId"))
            }
        }
    }

    /**
     * Route zu einer SmartTrackPlaylist.
     */
    fun musicSmartTrackPlaylistRouteFlow(smartTrackPlaylistDetailId: String): Flow<Route> {
        return flow {
            val smartTrackPlaylistId = extractId(smartTrackPlaylistDetailId)
            if (smartTrackPlaylistId != null) {
                emit(AppRoutes.smartTrackPlaylist(smartTrackPlaylistId))
            }
        }
    }

    /**
     * Route zu einer Podcast-Episode.
     */
    fun podcastEpisodeRoute(podcastDetailId: String, episodeDetailId: String): Route? {
        val podcastId = extractId(podcastDetailId)
        val episodeId = extractId(episodeDetailId)

        if (podcastId?.isNotBlank() == true && episodeId?.isNotBlank() == true) {
            return AppRoutes.podcastEpisode(podcastId, episodeId)
        }
        return null
    }

    fun podcastOverviewRouteFlow(): Flow<Route> {
        return flowOf(AppRoutes.myContent)
    }

    /**
     * Route zu den Details eines Podcasts.
     */
    fun podcastDetailsRouteFlow(podcastDetailId: String): Flow<Route> {
        return flow {
            val podcastId = extractId(podcastDetailId)

            // Both null and blank ids are skipped, and AppRoutes.podcast may itself return null,
            // in which case nothing is emitted.
            if (!podcastId.isNullOrBlank()) {
                val route = AppRoutes.podcast(podcastId)
                if (route != null) {
                    emit(route)
                }
            }
        }
    }

    fun overviewRouteFlow(): Flow<Route> {
        return flowOf(AppRoutes.audioBooks)
    }

    /**
     * Route zu den Hörbuch-Details.
     */
    fun audioBookDetailsRoute(audioBookDetailsId: String?): Route? {
        // A null argument becomes an empty string, which extractId rejects as blank, so the method
        // returns null.
        val id = extractId(audioBookDetailsId ?: "") ?: return null
        if (id.isNotBlank()) {
            return AppRoutes.audioBook(id)
        }
        return null
    }

    fun magazineBrandsDetailsRouteFlow(brandDetailId: String): Flow<Route> {
        return flow {
            val id = extractId(brandDetailId)
            if (id != null) emit(AppRoutes.brands.resolve(id))
        }
    }

    fun magazineIssueRoute(brandRrn: String, issueRrn: String, title: String): Route? {
        val baseRoute = magazineIssueBaseRoute(brandRrn, issueRrn) ?: return null
        // The title becomes the last segment, so "Ausgabe März" is resolved as "ausgabe-maerz".
        return baseRoute.resolve(slugify(title))
    }

    fun magazineBrandsRouteFlow(): Flow<Route> {
        return flowOf(AppRoutes.brands)
    }

    fun magazineIssuesRouteFlow(): Flow<Route> {
        return flowOf(AppRoutes.magazines)
    }

    fun magazineIssueBaseRoute(brandRrn: String, issueRrn: String): Route? {
        val brandId = extractId(brandRrn) ?: return null
        val issueId = extractId(issueRrn) ?: return null

        val issueSegments = issueId.split("-")
        // At least three hyphen-separated segments are required; "mag-012" has lastIndex 1 and
        // yields null.
        if (issueSegments.lastIndex <= 1) {
            return null
        }

        // Jahr und Nummer stehen in den letzten beiden Segmenten
        val amountString = issueSegments.last()
        val year = issueSegments[issueSegments.lastIndex - 1]
        // Only one leading zero is removed, and only from numbers of three or more characters:
        // "012" gives "12", "007" gives "07", "05" stays "05". So "mag-99-012" produces
        // "ausgabe-12-99".
        val amount = if (amountString.length >= 3 && amountString.startsWith("0")) {
            amountString.removePrefix("0")
        } else {
            amountString
        }

        val routeString = "ausgabe-$amount-$year"

        return AppRoutes.brandIssue(brandId, routeString)
    }

    fun liveStationRoute(liveStationName: String, liveStationRrn: String): Route? {
        val uuid = extractId(liveStationRrn) ?: return null
        // Unlike slugify, only spaces, '!' and '?' are touched, so "Radio Eins!" with id "ab12"
        // becomes "radio-eins-ab12" and other characters are kept.
        val stationPart = "$liveStationName-$uuid"
        val formatted = stationPart.lowercase().let { sanitizePath(it) } // replace spaces in name with '-'

        return AppRoutes.liveStation(formatted)
    }

    /**
     * Liefert die Id aus der Rrn; ist sie leer, den ersten durch ':' getrennten Teil.
     */
    fun extractId(idContainingString: String): String? {
        // Blank input returns null before any Rrn is built.
        if (idContainingString.isBlank()) {
            return null
        }

        val rrn = Rrn(idContainingString)
        val id = rrn.id

        if (id.isBlank()) {
            // split never returns an empty list, so the result here is non-null. It is the text
            // before the first colon, the whole string if there is none, and empty when the input
            // starts with ':'.
            return idContainingString.split(":").firstOrNull()
        }

        return id
    }

    fun watchFormatRoute(formatDetailsId: String?, formatType: WatchFormatType): Route? {
        // Null or blank ids never reach extractId.
        val id = formatDetailsId?.takeIf { it.isNotBlank() }?.let { extractId(it) }

        if (!id.isNullOrBlank()) {
            // UNKNOWN has no endpoint, so that format type always yields a null route.
            val endpointString = when(formatType) {
                WatchFormatType.SHOW -> WatchOverviewRoute.SHOWS.value
                WatchFormatType.SERIES -> WatchOverviewRoute.SERIES.value
                WatchFormatType.UNKNOWN -> null
            }
            if(endpointString == null) return null

            return AppRoutes.element(id, endpointString)
        }
        return null
    }

    fun watchMovieDetailsRoute(movieDetailsId: String?): Flow<Route> {
        return flow {
            if(movieDetailsId.isNullOrBlank()) {
                // Returning from the builder completes the flow without emitting.
                return@flow
            }
            val id = extractId(movieDetailsId)
            if(!id.isNullOrBlank()) {
                val endpointString = WatchOverviewRoute.MOVIES.value

                emit(AppRoutes.element(id, endpointString))
            }
        }
    }

    fun watchRouteFlow(): Flow<Route> {
        return flowOf(AppRoutes.watch)
    }

    private fun slugify(string: String): String {
        // Lowercasing comes before the umlaut replacements so that capitals such as "Ä" are also
        // converted. The replacements come before the final regex, which drops everything outside
        // ASCII letters, digits and '-'. For example, "Fußball & Co" becomes "fussball--co".
        return string
            .trim()
            .lowercase()
            .replace(" ", "-")
            .replace("ä", "ae")
            .replace("ü", "ue")
            .replace("ö", "oe")
            .replace("ß", "ss")
            .replace(Regex("[^a-zA-Z0-9-]"), "")
    }

    private fun sanitizePath(subPath: String): String {
        // Case and all other characters are left as they are; the result is only lowercase when
        // the caller lowercases it first.
        return subPath
            .replace(" ", "-")
            .replace("!", "")
            .replace("?", "")
    }

    // Fallback, falls keine ID extrahierbar ist
    fun fallbackRoute(rrn: String): Route {
        // When no id can be extracted, the literal "invalid" is used, so a route is always
        // returned.
        val id = extractId(rrn) ?: "invalid"
        return AppRoutes.fastStation(id)
    }
}
