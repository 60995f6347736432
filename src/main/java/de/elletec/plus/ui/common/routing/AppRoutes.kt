package de.elletec.plus.ui.common.routing

import de.elletec.plus.functionality.core.navigation.entities.WatchOverviewType

/**
 * Centralized routing paths for the application.
 *
 * This object defines all the deep link routes used for navigation within the app.
 * Each route is represented by a [Route] instance, ensuring consistency and maintainability.
 * For routes that include dynamic parameters, functions are provided to construct the appropriate [Route].
 */
object AppRoutes {

    /**
     * Route to the Audiobooks section.
     */
    val audioBooks = Route("/hoerbuecher")

    /**
     * Route to the Podcasts section.
     */
    val podcasts = Route("/podcast")

    /**
     * Route to the Music section.
     */
    val music = Route("/musik")

    /**
     * Route to the base Video/TV section.
     */
    private val videoTv = Route("/video-tv")

    /**
     * Route to the Watch section, the base Video/TV route.
     */
    val watch = videoTv

    /**
     * Route to the Live section within Video/TV.
     */
    val live = videoTv.resolve("/live")

    /**
     * Route to the base Live TV section.
     */
    val liveTv = videoTv.resolve("/live-tv")

    /**
     * Route to the My Content section.
     */
    val myContent = Route("/meine-inhalte")

    /**
     * Route to the Magazines section.
     */
    val magazines = Route("/magazine")

    /**
     * Route to the Brands section within Magazines.
     */
    val brands = magazines.resolve("marken")

    /**
     * Constructs a route to a specific Audiobook by its ID.
     *
     * @param audioBookId The unique identifier of the Audiobook.
     * @return A [Route] pointing to the specified Audiobook.
     */
    fun audioBook(audioBookId: String): Route {
        // As a full-match regular expression, this requires at least one alphanumeric chunk
        // followed by a hyphen before the id. For example, id "42" gives
        // "/hoerbuecher/([a-zA-Z0-9]+-)*[a-zA-Z0-9]+-42", which fits "/hoerbuecher/some-title-42"
        // but not "/hoerbuecher/42".
        return audioBooks.resolve(subPathPattern = "([a-zA-Z0-9]+-)*[a-zA-Z0-9]+-$audioBookId") // Allow for multiple hyphen-separated chunks
    }

    /**
     * Constructs a route to a specific live-event by its ID in a specific category.
     *
     * @param eventId The unique identifier of the event.
     * @param category The category of the live event.
     * @return A [Route] pointing to the specified event in the given category, or null if the ID is blank.
     */
    fun eventInCategory(eventId: String, category: String?): Route? {
        if (eventId.isBlank()) {
            return null
        }
        // A null category is interpolated as the text "null". The category segment sits between
        // "/video-tv/live/" and the chunked event id.
        return live.resolve(subPathPattern = "$category/([a-zA-Z0-9]+-)*[a-zA-Z0-9]+-$eventId")
    }

    /**
     * Constructs a route to a specific Brand (Collection) by its ID.
     *
     * @param brandId The unique identifier of the Brand.
     * @return A [Route] pointing to the specified Brand.
     */
    fun brand(brandId: String): Route {
        // "marken" has no leading slash, so resolve() inserts one: brand("x") gives
        // "/magazine/marken/x". A blank id returns the brands route itself.
        return brands.resolve(brandId)
    }

    /**
     * Constructs a route to a specific Brand (Collection) Issue by its ID and Issue number.
     *
     * @param brandId The unique identifier of the Brand.
     * @param issue The issue identifier or number of the Brand.
     * @return A [Route] pointing to the specified Brand Issue.
     */
    fun brandIssue(brandId: String, issue: String): Route {
        // A blank issue returns the brand route unchanged.
        return brand(brandId).resolve(issue)
    }

    /**
     * Constructs a route to a specific Album by its Artist ID and Album ID.
     *
     * @param artistId The unique identifier of the Artist.
     * @param albumId The unique identifier of the Album.
     * @return A [Route] pointing to the specified Album.
     */
    fun artistAlbum(artistId: String, albumId: String): Route {
        // For example, artistAlbum("1", "2") gives "/musik/artist-1/album-2".
        return music.resolve(subPathPattern = "artist-$artistId/album-$albumId")
    }

    /**
     * Creates a [Route] from a universal link string.
     *
     * @param universalLink The universal link string to be converted into a [Route].
     * @return A [Route] corresponding to the provided universal link.
     */
    fun universalLink(universalLink: String): Route {
        // The link is not resolved against any base, so it may be relative; see isAbsolute.
        return Route(routePattern = universalLink)
    }

    /**
     * Constructs a route to a specific SmartTrack Playlist by its ID.
     *
     * @param smartTrackPlaylistId The unique identifier of the SmartTrack Playlist.
     * @return A [Route] pointing to the specified SmartTrack Playlist.
     */
    fun smartTrackPlaylist(smartTrackPlaylistId: String): Route {
        return music.resolve(subPathPattern = "smartTracklist-$smartTrackPlaylistId")
    }

    /**
     * Constructs a route to a specific Podcast by its ID.
     *
     * @param podcastId The unique identifier of the Podcast.
     * @return A [Route] pointing to the specified Podcast, or null if the ID is blank.
     */
    fun podcast(podcastId: String): Route? {
        if (podcastId.isBlank()) {
            return null
        }
        // Same chunk-prefixed id pattern as audioBook(), e.g. "/podcast/a-b-<id>" fits.
        return podcasts.resolve(subPathPattern = "([a-zA-Z0-9]+-)*[a-zA-Z0-9]+-$podcastId") // Allow for multiple hyphen-separated chunks
    }

    /**
     * Constructs a route to a specific Podcast and its Episode by their respective IDs.
     *
     * @param podcastId The unique identifier of the Podcast.
     * @param episodeId The unique identifier of the Episode.
     * @return A [Route] pointing to the specified Podcast and Episode, or null if any ID is blank.
     */
    fun podcastEpisode(podcastId: String, episodeId: String): Route? {
        // A blank episode id returns null here instead of reaching resolve(), which would
        // otherwise return the bare podcast route.
        if (podcastId.isBlank() || episodeId.isBlank()) {
            return null
        }
        // "neue-folge" is appended literally, without the chunk prefix, so it gives
        // "/podcast/<podcast pattern>/neue-folge". Any other episode id gets the same hyphen-chunk
        // pattern as the podcast. podcast() cannot return null here because both ids were checked
        // above.
        return podcast(podcastId)?.resolve(
            if (episodeId != "neue-folge") "([a-zA-Z0-9]+-)*[a-zA-Z0-9]+-${episodeId}" else episodeId,
        )
    }

    /**
     * Constructs a route to a specific Element by its identifier and type.
     *
     * @param elementId The unique identifier of the Element.
     * @param elementType The type of the Element.
     * @return A [Route] pointing to the specified Element within Video/Tv.
     */
    fun element(elementId: String, elementType: String): Route {
        // elementType becomes a plain path segment directly under "/video-tv", ahead of the
        // chunked id.
        return videoTv.resolve(subPathPattern = "$elementType/([a-zA-Z0-9]+-)*[a-zA-Z0-9]+-$elementId")
    }

    /**
     * Constructs a route to a specific FastStation by its ID within Live TV.
     *
     * @param fastStationId The unique identifier of the FastStation.
     * @return A [Route] pointing to the specified FastStation.
     */
    fun fastStation(fastStationId: String): Route {
        // Unlike podcast(), a blank id is not rejected here.
        return liveTv.resolve(subPathPattern = "([a-zA-Z0-9]+-)*[a-zA-Z0-9]+-$fastStationId") // Allow for multiple hyphen-separated chunks
    }

    /**
     * Constructs a route to a specific Live Station by its name within Live TV.
     *
     * @param liveStationName The name of the Live Station.
     * @return A [Route] pointing to the specified Live Station.
     */
    fun liveStation(liveStationName: String): Route {
        // The name is used as given, with no chunk pattern around it.
        return liveTv.resolve(subPathPattern = liveStationName)
    }

    /**
     * Constructs a route to a specific Watch Overview type within Video/Tv.
     *
     * @param overviewType The type of Watch Overview (e.g., Movies, Series, Shows).
     * @return A [Route] pointing to the specified Watch Overview.
     */
    fun watchOverview(overviewType: WatchOverviewType): Route {
        // The when covers every WatchOverviewType, so a new enum value will not compile until it
        // is mapped here.
        return videoTv.resolve(
            when (overviewType) {
                WatchOverviewType.MOVIES -> WatchOverviewRoute.MOVIES.value
                WatchOverviewType.SERIES -> WatchOverviewRoute.SERIES.value
                WatchOverviewType.SHOWS -> WatchOverviewRoute.SHOWS.value
            },
        )
    }
}
