/*
 * Starts a music radio track, with an optional advertisement before it. startRadio needs
 * connectivity first. It then reads the currently playing media and a feature toggle to decide
 * whether to fetch ad slots for rrn, and it skips ads while casting. Any slots go to
 * StartAdvertisementUseCase before the track is passed to StartPlayableUseCase as a one-item
 * CbcAudio playlist.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.shared.advertising.abstractions.AdvertisingRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class StartMusicRadioUseCase @Inject internal constructor(
    private val getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    private val startAdvertisementUseCase: StartAdvertisementUseCase,
    private val featureTogglesRepository: FeatureTogglesRepository,
    private val getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val startPlayableUseCase: StartPlayableUseCase,
    private val advertisingRepository: AdvertisingRepository,
    private val castConnectionController: CastConnectionController
) {

    /**
     * True only when the first toggle value is non-null and enabled and the current media is not a
     * CBC radio stream; for example, moving from one radio track to another gives false.
     */
    private suspend fun shouldShowRadioAd(data: MediaPlayerMetaData?): Boolean {
        return featureTogglesRepository.observeToggle(FeatureToggleSpecification.EnableMusicRadioAds)
            .first().let { it != null && it.isEnabled && !(data != null && isRadioPlayer(data)) }
    }

    internal suspend fun startRadio(cbcTrack: CbcTrack, rrn: String, headless: Boolean) {
        // A false or null connectivity value returns at once, so neither an ad nor the track
        // starts.
        if (getConnectivityStateUseCase.observeConnectivityState().first() != true) return
        val data = getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo().first()
        // With &&, the cast check runs only after the toggle passes. A null result, a null slots
        // list and null entries all reduce to an empty list.
        val slots = if (shouldShowRadioAd(data) && !castConnectionController.isConnected()) {
            val result = advertisingRepository.getAdvertising(rrn).resultDataOrNull()
            result?.slots.orEmpty().filterNotNull()
        } else {
            emptyList()
        }
        if (slots.isNotEmpty()) startAdvertisementUseCase.playAdvertisement(cbcTrack, slots)
        // Runs whether or not an ad started. Because locally keeps its default here, an active
        // cast session is not stopped.
        startPlayableUseCase.startPlayable(
            mediaPlayerPlayable = MediaPlayerPlayable.CbcAudio(listOf(cbcTrack)),
            headless = headless,
            startPlayback = true,
            initialIndex = 0,
            shuffleMode = false
        )
    }

}
