/*
 * Classifies deeplink paths against string resources and turns a deeplink into a backstack of uris
 * for library, music, audiobooks, watch, topic world, podcasts and magazine.
 * observeAuthenticatedDeeplink picks the first matching area, checks its toggle and builds the
 * backstack from RrnToUriDataSource. Where the path names content, it resolves rrns through
 * DeeplinkRrnRepository or the watch GraphQL page hierarchy. Disabled areas and unparseable uris
 * yield a success with a Deeplink built with no arguments rather than an error. The TV check is
 * made once and changes several branches: library and magazine paths never match there, and topic
 * world becomes toggle gated.
 */
package de.elletec.plus.functionality.core.deeplink

import javax.inject.Inject
import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.videodetails.WatchUrl
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.deeplink.data.R
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource
import de.elletec.plus.utils.core.loading.LoadEvent
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@Singleton
class DeeplinkUriRepositoryImpl
    @Inject constructor(
        private val watchGraphQlDataSource: WatchGraphQlDataSource,
        private val deeplinkRrnRepository: DeeplinkRrnRepository,
        private val rrnToUriDataSource: RrnToUriDataSource,
        private val logger: Logger,
        private val context: Context,
    ) : DeeplinkUriRepository {
        // Computed once per instance, and every TV-specific branch reads this cached value.
        private val isTvDevice: Boolean = DeviceUtils.isTvDevice(context)

        // Shared fallback result for a disabled toggle or an unparseable uri, so those cases reach
        // callers as a success rather than an error.
        private val defaultSuccess = LoadEvent.Success(Deeplink())

        // Matches the normalized resource prefix anywhere in the path. The match is
        // case-sensitive, because only the resource side is lowercased; for example, a resource
        // "Abc/" becomes "/abc".
        override fun isMusicPath(path: String): Boolean = path.contains(context.getString(R.string.deeplink_music).asPathPrefix())

        // Only library paths that also contain one of the two music sub paths count. On TV
        // isLibraryPath is false, so this is always false there.
        override fun isDeeplink(uri: String): Boolean =
            (isLibraryPath(uri) && uri.contains("/musik/preference-center")) ||
                (isLibraryPath(uri) && uri.contains("/musik/tmm"))

        // Specials here means a watch series or watch shows path; live paths are not included.
        override fun isSpecialsPath(path: String): Boolean = isWatchSeriesPath(path) || isWatchShowsPath(path)

        fun isWatchSeriesPath(path: String): Boolean {
            return path.contains(context.getString(R.string.deeplink_path_watch_series).asPathPrefix())
        }

        fun isWatchShowsPath(path: String): Boolean {
            return path.contains(context.getString(R.string.deeplink_path_watch_shows).asPathPrefix())
        }

        // Checked before topic world, podcast and magazine in both routing methods, so a path
        // containing several of these prefixes is routed as watch.
        fun isWatchRootPath(path: String): Boolean {
            return path.contains(context.getString(R.string.deeplink_watch).asPathPrefix())
        }

        fun isMoviePath(path: String): Boolean {
            return path.contains(context.getString(R.string.deeplink_path_watch_movies).asPathPrefix())
        }

        override fun isPodcastPath(path: String): Boolean {
            return path.contains(context.getString(R.string.deeplink_podcasts).asPathPrefix())
        }

        fun isTopicWorldPath(path: String): Boolean {
            return path.contains(context.getString(R.string.deeplink_topic_world).asPathPrefix())
        }

        override fun resolvePathComponent(uriPathComponent: String): String {
            // Returns the text after the last hyphen: "some-show-a1b2" gives "a1b2". A segment
            // without a hyphen is returned whole, and a trailing hyphen gives an empty string.
            return uriPathComponent.split("-").last()
        }

        // On TV this is always false, so library links fall through to the other branches in
        // observeAuthenticatedDeeplink and isEnabledForUri.
        fun isLibraryPath(path: String): Boolean {
            // Logs on every call, and both routing methods call this first for each uri.
            if (isTvDevice) {
                logger.d(msg = "Deeplink default destination does not exist for tv library")
                return false
            }
            return path.contains(context.getString(R.string.deeplink_library).asPathPrefix())
        }

        fun isAudiobookPath(path: String): Boolean {
            return path.contains(context.getString(R.string.deeplink_audiobooks).asPathPrefix())
        }

        /**
         * Magazine deeplinks are not available on TV devices.
         */
        fun isMagazinePath(path: String): Boolean {
            if (isTvDevice) {
                return false
            }
            return path.contains(context.getString(R.string.deeplink_magazine).asPathPrefix())
        }

        fun isLiveFootballPath(path: String): Boolean {
            // buildLivePath fills the live format resource with the sport component, and the
            // result is normalized into a prefix before the contains check.
            return path.contains(buildLivePath(R.string.deeplink_path_component_watch_live_football).asPathPrefix())
        }

        fun isLiveAmericanFootballPath(path: String): Boolean {
            return path
                .contains(buildLivePath(R.string.deeplink_path_component_watch_live_american_football).asPathPrefix())
        }

        fun isLiveConcertsPath(path: String): Boolean {
            return path.contains(buildLivePath(R.string.deeplink_path_component_watch_live_concerts).asPathPrefix())
        }

        fun isLiveMotorsportPath(path: String): Boolean {
            return path
                .contains(
                    buildLivePath(
                        R.string.deeplink_path_component_watch_live_motorsport,
                    ).asPathPrefix(),
                )
        }

        fun isLiveOtherPath(path: String): Boolean {
            return path.contains(buildLivePath(R.string.deeplink_path_component_watch_live_other).asPathPrefix())
        }

        // True when any of the five live categories matches, checked in the listed order with
        // short-circuiting.
        override fun isLivePath(path: String): Boolean {
            return isLiveFootballPath(path) ||
                isLiveAmericanFootballPath(path) ||
                isLiveConcertsPath(path) ||
                isLiveMotorsportPath(path) ||
                isLiveOtherPath(path)
        }

        override fun isWatchPath(path: String): Boolean {
            // Unlike the other checks, the incoming path is lowercased and stripped of one
            // trailing slash, and each prefix must match at the start; for example, "/ABC/"
            // becomes "/abc".
            val path = path.normalize()
            return path.startsWith(context.getString(R.string.deeplink_watch).asPathPrefix()) ||
                path.startsWith(context.getString(R.string.deeplink_music).asPathPrefix()) ||
                path.startsWith(context.getString(R.string.deeplink_podcasts).asPathPrefix()) ||
                path.startsWith(context.getString(R.string.deeplink_audiobooks).asPathPrefix()) ||
                path.startsWith(context.getString(R.string.deeplink_magazine).asPathPrefix())
        }

        override fun isEnabledForUri(
            uri: String,
            toggles: DeeplinkToggleSet,
            isGeoBlocked: Boolean?,
        ): Flow<Boolean> =
            flow {
                // A uri without a path gives an empty string, which matches no area and so counts
                // as enabled.
                val path = Uri.parse(uri).path.orEmpty()

                // The first match wins, in the same order as observeAuthenticatedDeeplink. Topic
                // world has no case here, so it reaches else and is always enabled by this check.
                val isEnabled =
                    when {
                        isLibraryPath(path) -> true
                        // Only an explicit false allows music; null, as when geo permissions could
                        // not be read, disables it.
                        isMusicPath(path) -> isGeoBlocked == false
                        isAudiobookPath(path) -> toggles.audioToggle.isEnabled
                        isWatchRootPath(path) -> toggles.watchToggle.isEnabled
                        isPodcastPath(path) -> toggles.podcastToggle.isEnabled
                        isMagazinePath(path) -> toggles.magazineToggle.isEnabled
                        else -> true
                    }
                emit(isEnabled)
            }

        override fun observeAuthenticatedDeeplink(
            uri: String,
            toggles: DeeplinkToggleSet,
            isLoggedIn: Boolean?,
            isGeoBlocked: Boolean?
        ): Flow<LoadEvent<Deeplink>> = flow {
            // java.net.URI throws URISyntaxException on malformed text such as an unescaped space.
            // That case emits the fallback and ends the flow without routing.
            val parsedUri = try { URI(uri) } catch (e: URISyntaxException) { emit(defaultSuccess); return@flow }
            val path = parsedUri.path.orEmpty()
            // The library, music, audiobook and magazine branches, and the topic world branch off
            // TV, receive the full uri string. The watch and podcast branches receive the parsed
            // URI.
            val result: Flow<LoadEvent<Deeplink>> =
                when {
                    isLibraryPath(path) ->
                        getMyContentDeeplinkBackstack(uri, isLoggedIn)
                    isMusicPath(path) ->
                        getMusicDeeplinkBackstack(uri, isGeoBlocked)
                    isAudiobookPath(path) ->
                        getBackstackIfEnabled(
                            toggles.audioToggle.isEnabled,
                            ::getAudiobookDeeplinkBackstack,
                            uri,
                        )
                    isWatchRootPath(path) ->
                        getWatchBackstackIfEnabled(
                            toggles,
                            ::getWatchDeeplinkBackstack,
                            parsedUri,
                        )
                    // Off TV this branch is always enabled and passes the full uri; on TV it needs
                    // tvTopicWorld and passes only the path.
                    isTopicWorldPath(path) ->
                        getBackstackIfEnabled(
                            !isTvDevice || toggles.tvTopicWorld.isEnabled,
                            ::getTopicWorldDeeplinkBackstack,
                            if (isTvDevice) path else uri,
                        )
                    isPodcastPath(path) ->
                        getBackstackIfEnabled(
                            toggles.podcastToggle.isEnabled,
                            ::getPodcastDeeplinkBackstack,
                            parsedUri,
                        )
                    isMagazinePath(path) ->
                        getMagazineDeeplinkBackstackIfEnabled(toggles.magazineToggle.isEnabled, uri)
                    else -> flowOf(LoadEvent.Success(Deeplink(listOf(uri))))
                }
            // Forwards every event of the chosen flow, including Loading from the watch page
            // query.
            emitAll(result)
        }

        override fun observeContentByRrn(rrn: String): Flow<LoadEvent<out WatchUrl>> = watchGraphQlDataSource.getBroadcastInfo(rrn)

        private fun getPodcastDeeplinkBackstack(uri: URI): Flow<LoadEvent<Deeplink>> =
            flow {
                val uriPath = uri.path
                val rrns = createRrnList(uriPath)
                val podcastUri: Flow<LoadEvent<Deeplink>> =
                    if (rrns.isNotEmpty()) {
                        flowOf(
                            buildDeeplinkResult(
                                rrnToUriDataSource.getPodcastUrisForRrn(rrns, uri.query),
                            ),
                        )
                    } else {
                        flowOf(buildDeeplinkResult(rrnToUriDataSource.getPodcastsUris()))
                    }
                emitAll(podcastUri)
            }

        private fun getWatchDeeplinkBackstack(
            uri: URI,
            toggles: DeeplinkToggleSet,
        ): Flow<LoadEvent<Deeplink>> {
            val uriPath = uri.path
            // Loading passes through unchanged, and a successful page maps its hierarchy to rrns.
            // An error becomes a success carrying the video TV backstack, so this flow emits only
            // Loading or Success.
            return watchGraphQlDataSource
                .getPageByPath(uriPath)
                .map { state ->
                    when (state) {
                        is LoadEvent.Loading -> state
                        is LoadEvent.Success -> {
                            // The page hierarchy, in its given order, becomes the rrn list that
                            // the data source turns into uris together with the query, the
                            // fragment and the toggles.
                            val rrns = state.data.hierarchy.map { Rrn(it.rrn) }
                            buildDeeplinkResult(
                                rrnToUriDataSource.getUrisForRrn(
                                    rrns,
                                    uri.query,
                                    uri.fragment,
                                    toggles,
                                ),
                            )
                        }
                        is LoadEvent.Error -> buildDeeplinkResult(rrnToUriDataSource.getVideoTvUris())
                    }
                }
        }

        // Overload for handlers that take the uri string; a disabled toggle yields the fallback
        // without calling the handler.
        private fun getBackstackIfEnabled(
            isEnabled: Boolean,
            getCurrentDeeplinkBackstack: (String) -> Flow<LoadEvent<Deeplink>>,
            uri: String,
        ): Flow<LoadEvent<Deeplink>> =
            if (isEnabled) {
                getCurrentDeeplinkBackstack(uri)
            } else {
                flowOf(defaultSuccess)
            }

        // Same gate for handlers that take a parsed URI.
        private fun getBackstackIfEnabled(
            isEnabled: Boolean,
            getCurrentDeeplinkBackstack: (URI) -> Flow<LoadEvent<Deeplink>>,
            uri: URI,
        ): Flow<LoadEvent<Deeplink>> =
            if (isEnabled) {
                getCurrentDeeplinkBackstack(uri)
            } else {
                flowOf(defaultSuccess)
            }

        // Gate for the watch handler, which also needs the whole toggle set; the gate itself reads
        // only watchToggle.
        private fun getWatchBackstackIfEnabled(
            toggles: DeeplinkToggleSet,
            getCurrentDeeplinkBackstack: (URI, DeeplinkToggleSet) -> Flow<LoadEvent<Deeplink>>,
            uri: URI,
        ): Flow<LoadEvent<Deeplink>> =
            if (toggles.watchToggle.isEnabled) {
                getCurrentDeeplinkBackstack(uri, toggles)
            } else {
                flowOf(defaultSuccess)
            }

        // Appends the given text to the audiobook base backstack unless it starts with
        // "/hoerbuecher". For example, "/x/y" gives the base plus "/x/y", while "/hoerbuecher/z"
        // gives the base alone.
        private fun getAudiobookDeeplinkBackstack(uriPath: String): Flow<LoadEvent<Deeplink>> {
            val audiobookDeeplinkBackstack = rrnToUriDataSource.getAudiobooksUris()
            return flowOf(
                buildDeeplinkResult(
                    if (!uriPath.startsWith("/hoerbuecher")) {
                        audiobookDeeplinkBackstack + uriPath
                    } else {
                        audiobookDeeplinkBackstack
                    },
                ),
            )
        }

        private fun getTopicWorldDeeplinkBackstack(uriPath: String): Flow<LoadEvent<Deeplink>> {
            // Text starting with "/themenwelt" keeps the default backstack unchanged.
            var topicWorldDeeplinkBackstack = rrnToUriDataSource.getDefaultUris()
            if (!uriPath.startsWith("/themenwelt") &&
                !uriPath.startsWith(
                    "/themenwelt/",
                )
            ) {
                topicWorldDeeplinkBackstack =
                    if (isTvDevice) {
                        // On TV the last default entry gets the last path segment attached:
                        // defaults ending in "a" and the path "/x/y" add the entry "a/y". last()
                        // throws NoSuchElementException if the default list is empty.
                        topicWorldDeeplinkBackstack + (topicWorldDeeplinkBackstack.last() + "/" + uriPath.split("/").last())
                    } else {
                        // Off TV the caller passes the full uri, which is appended as is.
                        topicWorldDeeplinkBackstack + uriPath
                    }
            }
            return flowOf(buildDeeplinkResult(topicWorldDeeplinkBackstack))
        }

        // Every result built here is a Success; requiresLoggedIn is set only by the my-content
        // branches.
        private fun buildDeeplinkResult(
            backstack: List<String>,
            requiresLoggedIn: Boolean = false,
        ): LoadEvent<Deeplink> = LoadEvent.Success(Deeplink.create(backstack, requiresLoggedIn))

        private fun getMusicDeeplinkBackstack(
            uriPath: String,
            isGeoBlocked: Boolean?,
        ): Flow<LoadEvent<Deeplink>> {
            // Base music backstack; it stays unchanged when the geo flag is true or the text
            // starts with "/musik".
            var musicDeeplinkBackstack = rrnToUriDataSource.getMusicUris()

            when (rrnToUriDataSource) {
                is TvRrnToUriDataSourceImpl -> {
                    // A null or false geo flag goes on. The TV data source then builds the whole
                    // backstack from the slash-separated segments, replacing the base.
                    if (isGeoBlocked != true && !uriPath.startsWith("/musik")) {
                        val uriPaths = uriPath.split("/")
                        musicDeeplinkBackstack = (rrnToUriDataSource as TvRrnToUriDataSourceImpl).buildMusicDeeplinks(uriPaths)
                    }
                }
                else -> {
                    if (isGeoBlocked != true && !uriPath.startsWith("/musik")) {
                        // A discography link gets its parent entry first: "/a/b/discography"
                        // appends "/a/b" and then "/a/b/discography".
                        if (uriPath.endsWith("/discography")) {
                            val libraryPath = uriPath.removeSuffix("/discography")
                            musicDeeplinkBackstack += libraryPath
                            musicDeeplinkBackstack += uriPath
                        } else {
                            musicDeeplinkBackstack += uriPath
                        }
                    }
                }
            }
            return flowOf(buildDeeplinkResult(musicDeeplinkBackstack))
        }

        private fun getMyContentDeeplinkBackstack(
            uriPath: String,
            isLoggedIn: Boolean?,
        ): Flow<LoadEvent<Deeplink>> {
            val myContentDeeplinkBackstack = rrnToUriDataSource.getMyContentUris()

            val splitURLOnce: List<String>

            // Splits on every literal question mark, escaped because split takes a regex here.
            // Piece 0, minus one trailing slash, is the path, and piece 1, or an empty string, is
            // the query.
            splitURLOnce = uriPath.split(Regex("\\?"))
            val splitTmmAndQuery = splitURLOnce[0].removeSuffix("/")
            val getQueryAsString = splitURLOnce.getOrNull(1).orEmpty()

            return flowOf(
                if (isLoggedIn == true) {
                    if (splitTmmAndQuery.startsWith("/musik") ||
                        splitTmmAndQuery.startsWith("/podcast")
                    ) {
                        buildDeeplinkResult(myContentDeeplinkBackstack + uriPath)
                    } else if (splitTmmAndQuery.startsWith("/preference-center")) {
                        // removeSuffix changes the text only when it ends with the marker, so
                        // "/preference-center" alone gives an empty string. That string and the
                        // full text are both appended, and the result requires login.
                        val pathAfterPreference = splitTmmAndQuery.removeSuffix("/preference-center")
                        buildDeeplinkResult(
                            myContentDeeplinkBackstack +
                                pathAfterPreference + uriPath,
                            true,
                        )
                    } else if (splitTmmAndQuery.startsWith("/tmm")) {
                        // For "/tmm?x=1" the path is "/tmm" and pathAfterTmm is "". The entries
                        // appended are "" and "/tmm/true?x=1", and the result requires login.
                        val pathAfterTmm = splitTmmAndQuery.removeSuffix("/tmm")
                        buildDeeplinkResult(
                            myContentDeeplinkBackstack +
                                pathAfterTmm + "$splitTmmAndQuery/true?$getQueryAsString",
                            true,
                        )
                    } else {
                        buildDeeplinkResult(myContentDeeplinkBackstack)
                    }
                } else {
                    buildDeeplinkResult(myContentDeeplinkBackstack)
                },
            )
        }

        private fun getMagazineDeepLinkBackstack(uriPath: String): Flow<LoadEvent<Deeplink>> =
            flow {
                // Takes everything after the first "/magazine" without its leading slash; if the
                // marker is missing, substringAfter returns the whole text. For example,
                // "/magazine/a/b/" gives the parts ["a", "b"], while "/magazine" gives none and so
                // the generic magazine backstack.
                val pathTrimmed = uriPath.substringAfter("/magazine").removePrefix("/")
                val parts = pathTrimmed.split("/").filter { it.isNotEmpty() }

                val magazineDeeplinkBackstack: Flow<LoadEvent<Deeplink>> =
                    if (parts.isNotEmpty()) {
                        flowOf(
                            buildDeeplinkResult(
                                rrnToUriDataSource.getMagazineUrisForParts(parts)
                            )
                        )
                    } else {
                        flowOf(
                            buildDeeplinkResult(rrnToUriDataSource.getMagazineUris())
                        )
                    }
                emitAll(
                    magazineDeeplinkBackstack
                )
            }

        // Formats the live path resource with one sport component string; callers normalize the
        // result.
        private fun buildLivePath(
            @StringRes videoStreamResourceId: Int,
        ): String =
            context.getString(
                R.string.deeplink_path_format_watch_live,
                context.getString(
                    videoStreamResourceId,
                ),
            )

        private fun getMagazineDeeplinkBackstackIfEnabled(
            isEnabled: Boolean,
            uri: String,
        ): Flow<LoadEvent<Deeplink>> =
            if (isEnabled) {
                getMagazineDeepLinkBackstack(uri)
            } else {
                flowOf(defaultSuccess)
            }

        companion object {
            /**
             * Index after splitting on "/", where a leading slash leaves index 0 empty: in
             * "/a/show-x1" index 2 is "show-x1".
             */
            private const val THIRD_PATH_SEGMENT = 2
        }

        // Collects rrns in path order from hyphenated segments and skips segments without a
        // hyphen. Lookups other than the show lookup that return null are dropped. A later
        // "neue-folge" segment adds the newest episode of the show; it is ignored when no show was
        // resolved before it, as when it sits at index 2 itself.
        suspend fun createRrnList(uriPath: String): List<Rrn> {
            var showRrn = ""
            val rrns = mutableListOf<Rrn>()
            uriPath.split("/").forEachIndexed { index, s ->

                when {
                    s.contains("-") && s != "neue-folge" -> {
                        when (index) {
                            // The third path segment identifies the show
                            THIRD_PATH_SEGMENT -> {
                                // The show id is recorded so that a later "neue-folge" segment can
                                // look up the newest episode.
                                val rrn = deeplinkRrnRepository.getRrnForShowPath(resolvePathComponent(s)).also { showRrn = it.id }
                                rrns.add(rrn)
                            }

                            else -> {
                                val rrn = deeplinkRrnRepository.getRrnForPath(resolvePathComponent(s))
                                if (rrn != null) rrns.add(rrn)
                            }
                        }
                    }
                    s == "neue-folge" -> {
                        if (showRrn.isNotEmpty()) {
                            val rrn = deeplinkRrnRepository.getRrnForNewestEpisode(showRrn)
                            if (rrn != null) rrns.add(rrn)
                        }
                    }
                }
            }
            return rrns
        }

        // For example, "Abc/" and "/Abc" both become "/abc".
        private fun String.asPathPrefix(): String = "/" + normalize().removePrefix("/")

        // Removes only one trailing slash, then lowercases.
        private fun String.normalize(): String = removeSuffix("/").lowercase()

    }
