/*
 * Produces sample live-TV data for Compose previews. createPreviewStations turns a fixed list of
 * eight names into stations, each with a current and a next EPG item timed around the given clock.
 * createPreviewFastChannels then wraps those stations as FAST channels.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.compose.preview

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.watch.livetv.entities.ChannelType
import de.elletec.plus.functionality.watch.livetv.entities.EpgItem
import de.elletec.plus.functionality.watch.livetv.entities.EpgItemType
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.mobile.common.compose.preview.toSingleLineText
import de.elletec.plus.ui.mobile.watch.livetv.common.viewmodel.LiveTvFastChannel
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.minutes

/**
 * The list index i shapes each station's ids and artwork URL; for example, i = 3 gives tierId
 * "fast:preview:63" and videoId "lvstr_fast03". The current item runs from five minutes before now
 * to 25 minutes after, and the next item from there to 55 minutes after, so the two meet. now() is
 * read separately for each time, so only a fixed clock makes those edges match exactly.
 */
fun createPreviewStations(clock: Clock): List<LiveTvStation> =
    listOf(
        "Alarm für Cobra 11 / Balko",
        "Shopping Queen",
        "Bauer sucht Frau",
        "Streamco Comedy",
        "Alles was zählt Classics",
        "Streamco Haus & Garten",
        "hundkatzemaus",
        "Streamco Shine",
    ).mapIndexed { i, name ->
        LiveTvStation(
            name = name,
            tierId = "fast:preview:6$i",
            minMediaTier = MediaTier.FREE,
            0,
            logoChannelType = ChannelType.FAST,
            videoId = "lvstr_fast0$i",
            currentEpg = EpgItem(
                id = "current",
                format = "Current Format: $name",
                episode = "Current Episode: $name",
                description = LoremIpsum(100).toSingleLineText(),
                airTimingInformation = null,
                categories = listOf("Lifestyle", "Real Life"),
                artworkUrl = "https://plus.streaming.example/$i/artworkLandscapeUrl.png",
                type = EpgItemType.SERIES,
                startTime = clock.now().minus(5.minutes),
                endTime = clock.now().plus(25.minutes),
            ),
            nextEpg = EpgItem(
                id = "next",
                format = "Next Format: $name",
                episode = "Next Episode: $name",
                description = "Description: $name",
                airTimingInformation = null,
                categories = null,
                artworkUrl = null,
                type = EpgItemType.SERIES,
                startTime = clock.now().plus(25.minutes),
                endTime = clock.now().plus(55.minutes),
            ),
        )
    }

/**
 * Keeps station order; each call builds new stations and reads the clock again.
 */
fun createPreviewFastChannels(clock: Clock) = createPreviewStations(clock)
    .map { station -> LiveTvFastChannel(station) }
