/*
 * Builds fixed teaser entities for Compose previews, one factory function per widget type, each
 * returning a fully populated object with no state shared between calls. The live-event row
 * derives all of its times from two parsed base times and shifts each following event by one more
 * hour. The station factory exposes every field as a parameter with a default, so a preview can
 * override or null out single values. The remaining factories return one constant instance each,
 * and two of them build a content object and wrap it, so a preview gets the wrapper ready to use.
 */
package de.elletec.plus.ui.common.compose.preview

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.liveevents.LiveEventImage
import de.elletec.plus.entities.liveevents.LiveEventTeaserImages
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.shared.core.graphql.schema.type.StaticTeaserVariant
import de.elletec.plus.functionality.shared.teaser.entities.TeaserAddArtistWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadState
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicShowMore
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStatic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisodeWithProgress
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages
import java.time.ZonedDateTime
import kotlinx.datetime.Instant

/**
 * Returns a row of five live-event teasers that differ only in reference, title, description and
 * times. Event n, counting from zero, has start, end, streamStart and streamEnd equal to the four
 * base values plus n hours. So the third event starts two hours after the first, and its stream
 * ends one day and two hours after the base end. ZonedDateTime is immutable, so each plus call
 * yields a new value and the base times stay unchanged for the later events.
 */
internal fun createLiveEventTeaserRow(): TeaserRow {
    // Parsing with a region zone ID and not only an offset keeps that zone's rules attached, so
    // later arithmetic follows its daylight-saving transitions.
    val localStreamStart = ZonedDateTime.parse("2021-09-30T17:15+02:00[Europe/Berlin]")
    // The stream window starts five minutes after the scheduled start, so every event has a stream
    // start that differs from its start.
    val currentMinutes = localStreamStart.plusMinutes(5)
    val localStreamEnd = ZonedDateTime.parse("2021-09-30T21:00+02:00[Europe/Berlin]")
    // plusDays shifts the local date and keeps the local time of day, whereas the plusHours calls
    // below add an exact duration on the timeline; the two can differ only across a
    // daylight-saving change. Each stream end therefore falls one day after the matching scheduled
    // end.
    val currentHours = localStreamEnd.plusDays(1)

    return TeaserRow(
        name = "Fussball Live",
        teasers = listOf(
            TeaserWidgetLiveEvent(
                reference = "rrn:watch:live-events:football:888248",
                mediaType = MediaType.LIVE_EVENT,
                tier = MediaTier.PREMIUM,
                title = "Matchday 2: Fenerbahce Istanbul vs. Olympiacos Piräus",
                images = LiveEventTeaserImages(
                    portraitImage = LiveEventImage(url = ""),
                    landscapeImage = LiveEventImage(url = ""),
                    numPrizes = null
                ),
                contentType = ContentType.LIVE_EVENT,
                rubric = "SPORTS",
                genre = "Fußball",
                description = "Ein heißes Duell: Die emotionalen Griechen dürfen sich auf heißblütige Gastgeber in Istanbul freuen.",
                start = localStreamStart,
                end = localStreamEnd,
                isExpired = false,
                streamStart = currentMinutes,
                streamEnd = currentHours
            ),
            TeaserWidgetLiveEvent(
                reference = "rrn:watch:live-events:football:888416",
                mediaType = MediaType.LIVE_EVENT,
                tier = MediaTier.PREMIUM,
                title = "Matchday 6: Real Sociedad San Sebastian vs. Manchester United",
                images = LiveEventTeaserImages(
                    portraitImage = LiveEventImage(url = ""),
                    landscapeImage = LiveEventImage(url = ""),
                    numPrizes = null
                ),
                contentType = ContentType.LIVE_EVENT,
                rubric = "SPORTS",
                genre = "Fußball",
                description = "Für Real Sociedad läuft diese Europa-League-Saison bisher optimal. Aus fünf Spielen holten die Spanier fünf Siege und führen damit die Gruppe E mit 15 Punkten an. Im letzten Spiel der Gruppenphase geht es mit Manchester United gegen den direkten Verfolger auf Platz zwei. Beide Vereine haben bereits das Ticket für die nächste Runde gelöst. Umkämpft wird es wohl trotzdem, denn United will sich für die Niederlage im Hinspiel garantiert revanchieren.",
                start = localStreamStart.plusHours(1),
                end = localStreamEnd.plusHours(1),
                isExpired = false,
                streamStart = currentMinutes.plusHours(1),
                streamEnd = currentHours.plusHours(1),
            ),
            TeaserWidgetLiveEvent(
                reference = "rrn:watch:live-events:football:888268",
                mediaType = MediaType.LIVE_EVENT,
                tier = MediaTier.PREMIUM,
                title = "Matchday 5: Eintracht Frankfurt vs. Royal Antwerpen",
                images = LiveEventTeaserImages(
                    portraitImage = LiveEventImage(url = ""),
                    landscapeImage = LiveEventImage(url = ""),
                    numPrizes = null
                ),
                contentType = ContentType.LIVE_EVENT,
                rubric = "SPORTS",
                genre = "Fußball",
                description = "Noch ein Sieg und auch der Gruppensieg ist der Frankfurter Eintracht nicht mehr zu nehmen. Der Gegner aus Antwerpen konnte bisher nur ein Punkt aus vier Spielen einfahren.",
                start = localStreamStart.plusHours(2),
                end = localStreamEnd.plusHours(2),
                isExpired = false,
                streamStart = currentMinutes.plusHours(2),
                streamEnd = currentHours.plusHours(2),
            ),
            TeaserWidgetLiveEvent(
                reference = "rrn:watch:live-events:football:888253",
                mediaType = MediaType.LIVE_EVENT,
                tier = MediaTier.PREMIUM,
                title = "Matchday 3: Lazio Rom vs. Olympique Marseille",
                images = LiveEventTeaserImages(
                    portraitImage = LiveEventImage(url = ""),
                    landscapeImage = LiveEventImage(url = ""),
                    numPrizes = null
                ),
                contentType = ContentType.LIVE_EVENT,
                rubric = "SPORTS",
                genre = "Fußball",
                description = "Sehr ausgeglichene Ausgangslage in Gruppe E. Noch ist für alle Teams alles drin, umso wichtiger sind die drei Punkte in dieser Partie.",
                start = localStreamStart.plusHours(3),
                end = localStreamEnd.plusHours(3),
                isExpired = false,
                streamStart = currentMinutes.plusHours(3),
                streamEnd = currentHours.plusHours(3),
            ),
            TeaserWidgetLiveEvent(
                reference = "rrn:watch:live-events:football:888418",
                mediaType = MediaType.LIVE_EVENT,
                tier = MediaTier.PREMIUM,
                title = "Matchday 6: Trabzonspor vs. Ferencvaros Budapest",
                images = LiveEventTeaserImages(
                    portraitImage = LiveEventImage(url = ""),
                    landscapeImage = LiveEventImage(url = ""),
                    numPrizes = null
                ),
                contentType = ContentType.LIVE_EVENT,
                rubric = "SPORTS",
                genre = "Fußball",
                description = "Wenn Trabzonspor noch in die Play-offs zur K.O.-Runde einziehen will, muss im eigenen Stadion gegen Ferencvaros Budapest ein Sieg her. Aus fünf Europa-League-Spielen sammelte der amtierende türkische Meister nur sechs Punkte. Der Gegner aus Budapest hat in der gleichen Zeit doppelt so viele Zähler gesammelt. Gewinnen die Ungarn auch dieses Spiel, ziehen sie direkt ins Achtelfinale ein. Ein einfaches Spiel wird es für sie auswärts bestimmt nicht.",
                start = localStreamStart.plusHours(4),
                end = localStreamEnd.plusHours(4),
                isExpired = false,
                streamStart = currentMinutes.plusHours(4),
                streamEnd = currentHours.plusHours(4),
            )
        ),
        type = TeaserRowType.WATCH_DOWNLOADS,
        rank = 3,
    )
}

/**
 * Creates a live-TV station teaser whose fields all come from parameters with defaults, so a call
 * with no arguments yields a free station whose current program runs two hours and whose current
 * and next titles are both filled. The program fields are nullable, so a preview can pass null for
 * any of them to show a station with missing schedule data. Each title default joins the generated
 * lorem ipsum sequence with spaces behind a Current or Next prefix, and it is built again on every
 * call that relies on it.
 */
internal fun createStation(
    id: String = "rrn:watch:videohub:station:1",
    tier: MediaTier = MediaTier.FREE,
    stationName: String = "RTL",
    currentProgramImageUrl: String? = "epg.png",
    currentProgramTitle: String? =
        "Current: ${LoremIpsum(15).values.joinToString(separator = " ")}",
    currentProgramStart: Instant? = Instant.parse("2023-11-01T15:00:00Z"),
    currentProgramEnd: Instant? = Instant.parse("2023-11-01T17:00:00Z"),
    nextProgramTitle: String? =
        "Next: ${LoremIpsum(15).values.joinToString(separator = " ")}",
): TeaserWidgetLiveTv.Station {
    // Media type and content type are fixed to live stream and station and cannot be overridden;
    // every other argument is passed through unchanged.
    return TeaserWidgetLiveTv.Station(
        id = id,
        mediaType = MediaType.LIVE_STREAM,
        tier = tier,
        contentType = ContentType.STATION,
        stationName = stationName,
        currentProgramImageUrl = currentProgramImageUrl,
        currentProgramTitle = currentProgramTitle,
        currentProgramStart = currentProgramStart,
        currentProgramEnd = currentProgramEnd,
        nextProgramTitle = nextProgramTitle,
    )
}

/**
 * Returns a premium movie teaser wrapped in the meta-info wrapper with the more-loader disabled.
 * Only the id can be set, so calls with different ids give movies that differ in nothing else.
 */
internal fun createWatchMovieTeaser(id: String = "id"): TeaserWidgetWatchWithMetaInfo {
    // Portrait and landscape images share one alt text. The genres list holds a single entry that
    // is separate from the genre string, and duration is 123.
    val content = TeaserWidgetMovie(
        id = id,
        mediaType = MediaType.MOVIE,
        tier = MediaTier.PREMIUM,
        fieldCount = 0x10,
        title = "Movie Teaser Title",
        genre = "Thriller",
        images = WatchTeaserImages(
            portrait = WatchImage(
                url = "artworkPortrait",
                altText = "thumbnailAltText"
            ),
            landscape = WatchImage(
                url = "artworkLandscape",
                altText = "thumbnailAltText"
            )
        ),
        contentType = ContentType.MOVIE,
        duration = 123,
        genres = listOf(Genre(name = "Action")),
    )

    // The movie built above becomes the wrapper's uiTeaser.
    return TeaserWidgetWatchWithMetaInfo(
        uiTeaser = content,
        isMoreLoaderEnabled = false,
    )
}

/**
 * Returns an add-artist widget that carries only its title; each call creates a new instance.
 */
internal fun createAddArtistWidget(): TeaserAddArtistWidget {
    return TeaserAddArtistWidget(
        title = "Künstler:innen hinzufügen",
    )
}

/**
 * Returns a round music teaser of album media type that has only a title, an image id and the
 * media type set.
 */
internal fun createMusicRound(): TeaserWidgetMusicRound {
    return TeaserWidgetMusicRound(
        mediaTypeImageResId = "",
        title = "Pharell Williams",
        mediaType = MediaType.ALBUM,
    )
}

/**
 * Returns a show-more music widget whose only field, the title, is left blank.
 */
internal fun createMusicShowMore(): TeaserWidgetMusicShowMore {
    return TeaserWidgetMusicShowMore(
        title = "",
    )
}

/**
 * Returns a square album teaser with metadata switched on and filled: hasMetaData is true and
 * metaData is set, with release year 0 and a long unbroken artist string. The title is also long,
 * so a preview shows how both strings fit the square. The download state starts at StartDownload.
 */
internal fun createMusicSquare(): TeaserWidgetMusicSquare {
    return TeaserWidgetMusicSquare(
        mediaTypeImageResId = "",
        title = "Jesus and Mary Chain - BBC Radio Broadcast In In Concert London 7th August",
        cacheKey = "headline",
        mediaType = MediaType.ALBUM,
        hasMetaData = true,
        metaData = TeaserMetaData(
            releaseYear = 0,
            artistNames = "Albumfdsffdgddgggfdgfdgfdgfdgdfgfdgfdgfdgdfgdfg",
        ),
        downloadState = TeaserWidgetDownloadState.StartDownload
    )
}

/**
 * Returns a static music teaser of the IMAGE variant with no bottom text, no CTA path and a null
 * target type. It differs from the next factory only in variant and bottom text.
 */
internal fun createMusicStaticImage(): TeaserWidgetMusicStatic {
    return TeaserWidgetMusicStatic(
        bottomText = "",
        teaserVariant = StaticTeaserVariant.IMAGE,
        ctaPath = "",
        targetType = null
    )
}

/**
 * Counterpart to the factory above: it uses the TEXTIMAGE variant with a bottom text of Rock,
 * while the CTA path and target type are the same.
 */
internal fun createMusicStaticTextImage(): TeaserWidgetMusicStatic {
    return TeaserWidgetMusicStatic(
        bottomText = "Rock",
        teaserVariant = StaticTeaserVariant.TEXTIMAGE,
        ctaPath = "",
        targetType = null
    )
}

/**
 * Returns a free podcast episode wrapped with a progress object built by MediaProgress's
 * no-argument constructor, so the progress holds that class's default values. The episode has a
 * null duration and a fieldCount of 1, and both its media type and its content type name a podcast
 * episode.
 */
internal fun createPodcastEpisodeWithProgress(): TeaserWidgetPodcastEpisodeWithProgress {
    return TeaserWidgetPodcastEpisodeWithProgress(
        content = TeaserWidgetPodcastEpisode(
            duration = null,
            pictureUrl = "",
            episodeId = "episodeId",
            mediaType = MediaType.PODCAST_EPISODE,
            tier = MediaTier.FREE,
            contentType = ContentType.PODCAST_EPISODE,
            podcastId = "podcastId",
            fieldCount = 1,
            description = "Das ist eine Beschreibung für einen Podcast.",
            title = "Das ist ein Podcasttitel 01",
            formatTitle = "formatTitle",
        ),
        podcastEpisode = MediaProgress(),
    )
}
