/*
 * Works out which audio and subtitle languages the current media offers and which of them should
 * be selected. notifyNewTrackInfo pushes the player's MappedTrackInfo into a state flow. That flow
 * is combined with the current playlist item and the geo-blocking result to build the available
 * audio list, and then with the stored preference to pick a track. Preferences are loaded once by
 * a coroutine launched at construction. The setters persist a value before emitting it. German is
 * the fallback whenever there is no track info, no match, or geo-blocking rules out dual audio.
 */
package de.cyletra.vp2gen.core.player

import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.core.information.PlayerLanguageFactory
import de.cyletra.vp2gen.geoblocking.geoblocking.model.PlayerGeoBlockingController
import de.cyletra.vp2gen.model.meta.PlayerLanguage
import de.cyletra.vp2gen.model.source.StreamType
import java.util.Locale
import java.util.MissingResourceException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerVideoInformationController(
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val geoBlockingController: PlayerGeoBlockingController,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val languageFactory: PlayerLanguageFactory,
    private val preferences: PlayerPreferences,
    coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PlayerVideoInformationProvider {

    /**
     * Contains MappingTrackSelector.MappedTrackInfo or null. Is used to emit audio/subtitle info of
     * currently played media
     */
    private val currentMappedTrackInfoMutableFlow =
        MutableStateFlow<MappingTrackSelector.MappedTrackInfo?>(null)

    /**
     * Stays German until the init coroutine replaces it with the stored preference.
     */
    private val preferredAudioLanguageMutableFlow =
        MutableStateFlow<PlayerLanguage>(PlayerLanguage(Locale.GERMAN))
    /**
     * Null means no subtitle is preferred, so selectedSubtitleFlow then emits null.
     */
    private val preferredSubtitleMutableFlow =
        MutableStateFlow<PlayerLanguage?>(null)

    /**
     * combine emits only after each of its three sources has emitted once; the track info source
     * starts at null, so it begins in the German-only branch.
     */
    override val availableAudioLanguagesFlow: Flow<List<PlayerLanguage>> =
        combine(
            videoConfigProvider.currentPlaylistItemFlow,
            geoBlockingController.geoBlockingFlow,
            currentMappedTrackInfoMutableFlow,
        ) { currentPlaylistItem, geoBlockingResult, mappedTrackInfo ->
            if (currentPlaylistItem == null || mappedTrackInfo == null) {
                listOf(PlayerLanguage.german)
            } else {
                val playerLanguages: List<PlayerLanguage> = availableAudioLanguages(mappedTrackInfo)

                val streamType = currentPlaylistItem.type
                // The list is reduced to German tracks when the check is enabled and the geo
                // result either belongs to another item (or is null) or reports no dual audio.
                // Example: tracks [de, en] with a mismatching id give [de]. Tracks [en, fr] have
                // no German, so ifEmpty keeps [en, fr].
                if (isGeoBlockingEnabled(streamType)) {
                    if (currentPlaylistItem.meta.id != geoBlockingResult?.id ||
                        geoBlockingResult.response.dualAudio == false
                    ) {
                        // TODO: Should we checkout splitted livestreams and their german audio tracks?
                        // TODO: Should we checkout fast/ streamType and their german audio tracks?
                        extractGerman(playerLanguages).ifEmpty { playerLanguages }
                    } else {
                        playerLanguages
                    }
                } else {
                    playerLanguages
                }
            }
        }.flowOn(ioDispatcher)

    private fun availableAudioLanguages(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): List<PlayerLanguage> {
        val audioLanguages =
            languageFactory.filterTrackLanguages(C.TRACK_TYPE_AUDIO, mappedTrackInfo)
        // An empty track list becomes German, so callers never see an empty audio list from this
        // path.
        return if (audioLanguages.isEmpty()) listOf(PlayerLanguage.german) else audioLanguages
    }

    /**
     * Matches in three stages and returns null if none hits. Example: preferred en with label "B"
     * and tracks en "A", en "B" gives en "B" in stage one. With label "C" instead, both tracks are
     * generic matches, no label matches, and en "A" is returned.
     */
    private fun getSelectedLanguage(
        audioLanguages: List<PlayerLanguage>,
        preferredLanguage: PlayerLanguage,
    ): PlayerLanguage? {
        // Try first for special/region based audio track (e.g. en-gb)
        audioLanguages.firstOrNull {
            it.locale.language == preferredLanguage.locale.language &&
                it.label == preferredLanguage.label
        }?.let { matchedLanguage ->
            return matchedLanguage
        }

        // Find generic language (e.g.: en)
        val genericMatches = audioLanguages.filter {
            try {
                // isO3Language throws MissingResourceException when a locale has no three-letter
                // code; such a track counts as not matching here.
                it.locale.isO3Language == preferredLanguage.locale.isO3Language
            } catch (e: MissingResourceException) {
                false
            }
        }.ifEmpty {
            // Two-letter comparison is used only when the three-letter comparison found nothing.
            audioLanguages.filter {
                it.locale.language == preferredLanguage.locale.language
            }
        }.also { matchedLanguages ->
            if (matchedLanguages.size == 1) {
                return matchedLanguages.single()
            }
        }
        // Fall back to a track with the same label
        return audioLanguages.firstOrNull {
            // This label search runs over all tracks, not just the generic matches; the null check
            // stops two unlabeled tracks from matching each other.
            it.label != null && it.label == preferredLanguage.label
        } ?: genericMatches.firstOrNull()
    }

    /**
     * Passing null resets audio to the German default and passes null to the factory for
     * subtitles.
     */
    internal fun notifyNewTrackInfo(trackInfo: MappingTrackSelector.MappedTrackInfo?) {
        currentMappedTrackInfoMutableFlow.value = trackInfo
    }

    /**
     * Remote config is fetched on every call, which happens on every emission of the combining
     * flows. The exhaustive when forces a branch for any new StreamType.
     */
    private suspend fun isGeoBlockingEnabled(streamType: StreamType): Boolean {
        val entitlement = remoteConfigProvider.getRemoteConfig().entitlement
        return when (streamType) {
            StreamType.LIVE_STREAM -> entitlement.livestream.check.enable
            StreamType.VOD -> entitlement.vod.check.enable
            StreamType.LIVE_EVENT -> entitlement.liveevent.check.enable
            StreamType.FAST -> false
            StreamType.AD_ONLY,
            StreamType.AUDIO,
            StreamType.PODCAST,
            StreamType.AUDIOBOOK,
            StreamType.RADIO,
            StreamType.TTS,
            -> false
        }
    }

    /**
     * Suspends until the combined flow first emits; the German default applies only if it
     * completes without a value.
     */
    override suspend fun getAvailableAudioLanguages(): List<PlayerLanguage> =
        availableAudioLanguagesFlow.firstOrNull() ?: listOf(PlayerLanguage.german)

    /**
     * Reads the current snapshot without waiting for new track info.
     */
    override suspend fun getAvailableSubtitles(): List<PlayerLanguage> =
        languageFactory.filterTrackLanguages(
            C.TRACK_TYPE_TEXT,
            currentMappedTrackInfoMutableFlow.value,
        )

    /**
     * Each access builds a new flow; because it maps a state flow, a new collector gets a list for
     * the current track info straight away.
     */
    override val availableSubtitlesFlow: Flow<List<PlayerLanguage>>
        get() = currentMappedTrackInfoFlow.map { mappedTrackInfo ->
            languageFactory.filterTrackLanguages(C.TRACK_TYPE_TEXT, mappedTrackInfo)
        }.flowOn(ioDispatcher)

    override val currentMappedTrackInfoFlow: StateFlow<MappingTrackSelector.MappedTrackInfo?>
        get() = currentMappedTrackInfoMutableFlow

    override suspend fun getPreferredAudioLanguage(): PlayerLanguage =
        preferredAudioLanguageMutableFlow.value

    override suspend fun getPreferredSubtitle(): PlayerLanguage? =
        preferredSubtitleMutableFlow.value

    override val selectedAudioLanguageFlow: Flow<PlayerLanguage>
        get() = combine(
            availableAudioLanguagesFlow,
            videoConfigProvider.currentPlaylistItemFlow,
            preferredAudioLanguageMutableFlow,
            geoBlockingController.geoBlockingFlow,
        ) { availableLanguages, currentPlaylistItem, preferredAudioLanguage, geoBlockingResult ->
            if (currentPlaylistItem == null) {
                PlayerLanguage.german
            } else {
                val streamType = currentPlaylistItem.type
                // Unlike the available list, this restriction looks only at dualAudio being
                // explicitly false. The geo result's id is not compared, and a null result does
                // not restrict.
                if (isGeoBlockingEnabled(streamType) &&
                    geoBlockingResult?.response?.dualAudio == false
                ) {
                    // No dual audio: only german tracks are selectable
                    getSelectedLanguage(
                        extractGerman(availableLanguages),
                        preferredAudioLanguage,
                    ) ?: PlayerLanguage.german
                } else {
                    // Example: preferred fr with tracks [en, de] gives no match, so the first
                    // German track, de, is selected.
                    getSelectedLanguage(
                        availableLanguages,
                        preferredAudioLanguage,
                    ) ?: extractGerman(availableLanguages).firstOrNull()
                    ?: PlayerLanguage.german
                }
            }
        }.distinctUntilChanged()
            .flowOn(ioDispatcher)

    /**
     * Re-emits only when the chosen subtitle changes, because distinctUntilChanged drops repeats.
     */
    override val selectedSubtitleFlow: Flow<PlayerLanguage?>
        get() = combine(
            preferredSubtitleMutableFlow,
            availableSubtitlesFlow,
        ) { preferredSubtitleLanguage, subtitleTracks ->
            preferredSubtitleLanguage?.let { preferredLanguage ->
                getSelectedLanguage(
                    subtitleTracks,
                    preferredLanguage,
                )
            }
        }.distinctUntilChanged()
            .flowOn(ioDispatcher)

    /**
     * Loads audio first, then subtitle. Until this finishes, the defaults above are what
     * collectors see.
     */
    init {
        coroutineScope.launch {
            preferences.getLanguage().let { language ->
                preferredAudioLanguageMutableFlow.emit(language)
            }
            preferences.getSubtitle().let { subtitle ->
                preferredSubtitleMutableFlow.emit(subtitle)
            }
        }
    }

    /**
     * The value is persisted before it is emitted, so collectors only react after the write has
     * returned.
     */
    override suspend fun setPreferredAudioLanguage(language: PlayerLanguage) {
        withContext(ioDispatcher) {
            preferences.setLanguage(language)
            preferredAudioLanguageMutableFlow.emit(language)
        }
    }

    override suspend fun setPreferredSubtitle(language: PlayerLanguage?) {
        withContext(ioDispatcher) {
            preferences.setSubtitle(language)
            preferredSubtitleMutableFlow.emit(language)
        }
    }

    companion object {

        @VisibleForTesting
        fun extractGerman(languages: List<PlayerLanguage>): List<PlayerLanguage> =
            languages.filter {
                // A locale matches by its two-letter code "de" or by the three-letter code of
                // Germany's language. A locale with no three-letter code can still match through
                // the two-letter check.
                it.locale.language == Locale.GERMANY.language ||
                    try {
                        it.locale.isO3Language == Locale.GERMANY.isO3Language
                    } catch (e: MissingResourceException) {
                        false
                    }
            }
    }
}
