/*
 * Implements PlayerInformationApi by forwarding every call to a PlayerVideoInformationProvider
 * obtained from Koin. Suspend getters and setters run the provider call inside withContext on
 * ioDispatcher, so callers suspend while the work runs on that dispatcher. Flow properties are not
 * wrapped and hand back the provider's flows as they are.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.PlayerInformationApi
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.model.meta.PlayerLanguage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * ioDispatcher defaults to Dispatchers.IO, and another dispatcher can be passed in through the
 * constructor.
 */
internal class PlayerInformationFacade(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : PlayerCoreContextAwareKoinComponent,
    PlayerInformationApi {

    /**
     * inject() resolves lazily on first use, so the provider must be registered in this
     * component's Koin context before any member is called.
     */
    private val informationProvider: PlayerVideoInformationProvider by inject()

    override suspend fun getAvailableAudioLanguages(): List<PlayerLanguage> =
        withContext(ioDispatcher) { informationProvider.getAvailableAudioLanguages() }

    /**
     * The getter reads the provider's flow on every access instead of caching it.
     */
    override val availableAudioLanguagesFlow
        get() = informationProvider.availableAudioLanguagesFlow

    override suspend fun getAvailableSubtitles(): List<PlayerLanguage> =
        withContext(ioDispatcher) { informationProvider.getAvailableSubtitles() }

    override val availableSubtitlesFlow
        get() = informationProvider.availableSubtitlesFlow

    override val currentMappedTrackInfoFlow
        get() = informationProvider.currentMappedTrackInfoFlow

    override suspend fun getPreferredAudioLanguage() =
        withContext(ioDispatcher) { informationProvider.getPreferredAudioLanguage() }

    override suspend fun getPreferredSubtitle() =
        withContext(ioDispatcher) { informationProvider.getPreferredSubtitle() }

    override val selectedAudioLanguageFlow: Flow<PlayerLanguage>
        get() = informationProvider.selectedAudioLanguageFlow

    override val selectedSubtitleFlow: Flow<PlayerLanguage?>
        get() = informationProvider.selectedSubtitleFlow

    override suspend fun setPreferredAudioLanguage(language: PlayerLanguage) =
        withContext(ioDispatcher) { informationProvider.setPreferredAudioLanguage(language) }

    /**
     * A null language is passed to the provider unchanged.
     */
    override suspend fun setPreferredSubtitle(language: PlayerLanguage?) =
        withContext(ioDispatcher) { informationProvider.setPreferredSubtitle(language) }
}
