/*
 * Maps a chain of content identifiers (Rrn) to an ordered list of TV deeplink strings built from
 * string resources. getUrisForRrn takes the last Rrn in the chain as the target and switches on
 * its content type. It hands episodes and seasons to buildEpisodeDestinations and pages to
 * getPageDestinations. Podcast and music paths have their own builders. Video results start with
 * the home deeplink plus the watch tab, followed by the specific destination, so the list reads as
 * a path from the root. Unsupported types are logged and return an empty list.
 */
package de.elletec.plus.functionality.core.deeplink

import javax.inject.Inject
import android.content.Context
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Purpose
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.deeplink.data.R
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton

@Singleton
class TvRrnToUriDataSourceImpl @Inject constructor(
    private val logger: Logger,
    private val context: Context,
) : RrnToUriDataSource {

    /**
     * The list is read as a path whose last element is the target, so an empty list makes last()
     * throw NoSuchElementException. uriQuery only feeds the movie link and toggles only feed page
     * links.
     */
    override fun getUrisForRrn(rrn: List<Rrn>, uriQuery: String?, uriFragment: String?, toggles: DeeplinkToggleSet): List<String> {
        val mainRrn = rrn.last()
        // The Fire TV flag is only used as a format argument, in the movie and episode resources.
        val isFireTv = DeviceUtils.isFireTv(context)
        return when (mainRrn.contentType) {
            ContentType.STATION -> buildList {
                add(context.getString(R.string.tv_deeplink_home) + context.getString(R.string.tv_home_watch_tab))
                add(context.getString(R.string.tv_deeplink_watch_station) + mainRrn.value)
            }

            ContentType.MOVIE -> buildList {
                add(context.getString(R.string.tv_deeplink_home) + context.getString(R.string.tv_home_watch_tab))
                // Formatted resource that receives, in order, the movie value, the query (an empty
                // string when null) and the Fire TV flag.
                add(context.getString(R.string.tv_deeplink_watch_movies, mainRrn.value, uriQuery ?: "", isFireTv))
            }

            ContentType.WATCH_FORMAT -> buildList {
                add(context.getString(R.string.tv_deeplink_home) + context.getString(R.string.tv_home_watch_tab))
                add(context.getString(R.string.tv_deeplink_watch_series) + mainRrn.value)
            }

            ContentType.WATCH_EPISODE -> buildEpisodeDestinations(rrn, isFireTv)
            // Seasons reuse the episode builder but always pass false for the Fire TV flag.
            ContentType.TV_SEASON -> buildEpisodeDestinations(rrn, isFireTv = false)
            ContentType.LIVE_EVENT -> buildList {
                add(context.getString(R.string.tv_deeplink_home) + context.getString(R.string.tv_home_watch_tab))
                add(context.getString(R.string.tv_deeplink_watch_live_event) + mainRrn.value)
            }

            ContentType.PAGE -> getPageDestinations(mainRrn, toggles)

            // UNKNOWN gets its own log message, but like every other unsupported type it returns
            // an empty list rather than throwing.
            ContentType.UNKNOWN -> {
                logger.log(message = "Cant handle rrn with unknown content type ${mainRrn.contentType}")
                emptyList()
            }

            else -> {
                logger.log(message = "Deeplink does not exist for ${mainRrn.contentType}")
                emptyList()
            }
        }
    }

    /**
     * Only Purpose.WATCH pages produce links. The first matching flag wins, in the order live,
     * movies, series, shows. A watch page with none of these falls back to the single
     * home-plus-watch-tab link from getVideoTvUris.
     */
    private fun getPageDestinations(finalDestination: Rrn, toggles: DeeplinkToggleSet): List<String> {
        return when (finalDestination.purpose) {
            Purpose.WATCH -> {
                when {
                    finalDestination.isLivePage -> buildList {
                        add(context.getString(R.string.tv_deeplink_home) + context.getString(R.string.tv_home_watch_tab))
                        add(context.getString(R.string.deeplink_watch_live_event_overview))
                    }
                    finalDestination.isMoviesOverviewPage -> buildList {
                        add(context.getString(R.string.tv_deeplink_home) + context.getString(R.string.tv_home_watch_tab))
                        // When the toggle is off, the list still has two entries and the second is
                        // an empty string. The series and shows branches below behave the same
                        // way.
                        add(if (toggles.tvOverviewMovies.isEnabled) context.getString(R.string.tv_deeplink_watch_overview_movies) else "")
                    }
                    finalDestination.isSeriesOverviewPage -> buildList {
                        add(context.getString(R.string.tv_deeplink_home) + context.getString(R.string.tv_home_watch_tab))
                        add(if (toggles.tvOverviewSeries.isEnabled) context.getString(R.string.tv_deeplink_watch_overview_series) else "")
                    }
                    finalDestination.isShowsOverviewPage -> buildList {
                        add(context.getString(R.string.tv_deeplink_home) + context.getString(R.string.tv_home_watch_tab))
                        add(if (toggles.tvOverviewShows.isEnabled) context.getString(R.string.tv_deeplink_watch_overview_shows) else "")
                    }
                    else -> getVideoTvUris()
                }
            }
            else -> emptyList()
        }
    }

    /**
     * Falls back to the home deeplink alone and logs that no magazine destination exists. The
     * audiobook and magazine methods below do the same.
     */
    override fun getMagazineUrisForParts(uriParts: List<String>): List<String> {
        logger.log(message = "Deeplink default destination does not exist for magazine")
        return listOf(context.getString(R.string.tv_deeplink_home))
    }

    override fun getAudiobooksUris(): List<String> {
        logger.log(message = "Deeplink default destination does not exist for audiobooks")
        return listOf(context.getString(R.string.tv_deeplink_home))
    }

    override fun getMagazineUris(): List<String> {
        logger.log(message = "Deeplink default destination does not exist for magazine")
        return listOf(context.getString(R.string.tv_deeplink_home))
    }

    /**
     * Unlike the other fallbacks, this returns an empty list rather than the home deeplink.
     */
    override fun getMyContentUris(): List<String> {
        logger.log(message = "Deeplink default destination does not exist for tv library")
        return emptyList()
    }

    /**
     * Appends the literal MUSIC to the home deeplink. buildMusicDeeplinks uses this list as the
     * first entry of every music path.
     */
    override fun getMusicUris(): List<String> {
        return listOf(context.getString(R.string.tv_deeplink_home) + "MUSIC")
    }

    override fun getVideoTvUris(): List<String> {
        return listOf(context.getString(R.string.tv_deeplink_home) + context.getString(R.string.tv_home_watch_tab))
    }

    override fun getPodcastsUris(): List<String> {
        return listOf(context.getString(R.string.tv_deeplink_home) + "PODCASTS")
    }

    /**
     * Returns two entries: the home-plus-watch-tab link and the world topic link.
     */
    override fun getDefaultUris(): List<String> {
        return listOf(
            getVideoTvUris().first(),
            context.getString(R.string.tv_deeplink_topic_world)
        )
    }

    /**
     * The last Rrn decides the type, and for an episode the first Rrn is taken as its podcast. For
     * example, [podcast P, episode E] yields home+PODCASTS, then the podcast link for P, then the
     * episode resource formatted with P and E.
     */
    override fun getPodcastUrisForRrn(rrn: List<Rrn>, query: String?): List<String> {
        val mainRrn = rrn.last()
        return when (mainRrn.contentType) {
            ContentType.PODCAST -> listOf(
                context.getString(R.string.tv_deeplink_home) + "PODCASTS",
                context.getString(R.string.tv_deeplink_podcasts_podcast) + mainRrn.value
            )
            ContentType.PODCAST_EPISODE -> listOf(
                context.getString(R.string.tv_deeplink_home) + "PODCASTS",
                context.getString(R.string.tv_deeplink_podcasts_podcast) + rrn.first().value,
                context.getString(R.string.tv_deeplink_podcasts_podcastepisode, rrn.first().value, mainRrn.value)
            )
            else -> {
                logger.log(message = "Deeplink does not exist for ${mainRrn.contentType}")
                emptyList()
            }
        }
    }

    /**
     * Searches the whole chain for the first format, season and episode Rrn, wherever each sits.
     * The season contributes its id rather than its value, and a missing season or episode passes
     * null into the format.
     */
    private fun buildEpisodeDestinations(rrn: List<Rrn>, isFireTv: Boolean): List<String> {
        val watchFormatRrn = rrn.firstOrNull { it.contentType == ContentType.WATCH_FORMAT }
        val watchSeasonRrn = rrn.firstOrNull { it.contentType == ContentType.TV_SEASON }
        val watchEpisodeRrn = rrn.firstOrNull { it.contentType == ContentType.WATCH_EPISODE }

        val listOfStrings = buildList {
            add(context.getString(R.string.tv_deeplink_home) + context.getString(R.string.tv_home_watch_tab))
            // Without a format Rrn the let yields null, which filterNotNull removes, leaving only
            // the home-plus-watch-tab entry.
            add(watchFormatRrn?.let {
                context.getString(R.string.deeplink_watch_format_season_episode, it.value, watchSeasonRrn?.id, watchEpisodeRrn?.value, isFireTv)
            })
        }

        return listOfStrings.filterNotNull()
    }

    // Builds the TV music deeplink path from the last URI part and, where needed, the part before it.
    fun buildMusicDeeplinks(uriParts: List<String>): List<String> {
        // An empty parts list gives an empty main part, which matches no branch, so the result is
        // only the music home entry.
        val mainUriPart = uriParts.lastOrNull() ?: ""
        // List plus String appends one element, so each branch returns this list extended by one
        // or two entries.
        val deeplinkBeforeMusic = getMusicUris()
        val deeplinkPreMusic = context.getString(R.string.tv_deeplink_music)

        return when {
            mainUriPart.startsWith("playlist") ||
                    mainUriPart.startsWith("smartTracklist") ||
                    mainUriPart.startsWith("artist") ||
                    mainUriPart.startsWith("album") -> {
                // For example, parts [x, album42] give [home+MUSIC, music link+album42].
                deeplinkBeforeMusic + (deeplinkPreMusic + mainUriPart)
            }
            // Discography points at the artist part before it: [artist7, discography] gives
            // [home+MUSIC, music link+artist7]. If that part does not start with artist, an empty
            // string is appended instead.
            mainUriPart == "discography" -> {
                deeplinkBeforeMusic + buildMusicUri("artist", uriParts, deeplinkPreMusic)
            }
            // A track links to its album, which is the part before the track.
            mainUriPart.startsWith("track") -> {
                deeplinkBeforeMusic + buildMusicUri("album", uriParts, deeplinkPreMusic)
            }
            mainUriPart == "channels" -> {
                deeplinkBeforeMusic +
                        (context.getString(R.string.tv_deeplink_music_subdiscover) + "channels")
            }
            // This check must come after the exact channels check: with a single part,
            // buildMusicUri inspects that part itself, so [channels] alone would otherwise match
            // here. On a match, the last part is the channel opened beneath the discover channels
            // entry.
            buildMusicUri("channels", uriParts, deeplinkPreMusic).isNotEmpty() -> {
                deeplinkBeforeMusic +
                        (context.getString(R.string.tv_deeplink_music_subdiscover) + "channels") +
                        (context.getString(R.string.tv_deeplink_music_channels) + mainUriPart)
            }
            // Radio, either as the last part or as a radio-prefixed part before it, leads only to
            // the discover radio entry. The last part is not used further.
            mainUriPart == "radio" ||
                    buildMusicUri("radio", uriParts, deeplinkPreMusic).isNotEmpty() -> {
                deeplinkBeforeMusic +
                        (context.getString(R.string.tv_deeplink_music_subdiscover) + "radio")
            }
            else -> deeplinkBeforeMusic
        }
    }

    // Returns the music deeplink for the second to last URI part if it starts with expectedDestination, else "".
    private fun buildMusicUri(expectedDestination: String, uriParts: List<String>, tvDeeplinkMusic: String): String {
        // takeLast(2).firstOrNull gives the only part when the list has one element, and null when
        // it is empty, which ends as an empty string.
        return uriParts.takeLast(2)
            .firstOrNull()
            ?.let { secondDestination ->
                if (secondDestination.startsWith(expectedDestination)) {
                    tvDeeplinkMusic + secondDestination
                } else {
                    null
                }
            } ?: ""
    }
}
