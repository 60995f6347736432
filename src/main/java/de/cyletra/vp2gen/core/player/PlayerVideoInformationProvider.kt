/*
 * Declares how callers read and change a player's tracks: ExoPlayer's mapped track info as a state
 * flow, flows and suspend getters for available and selected audio languages and subtitles, and
 * suspend setters for the preferred ones.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.trackselection.MappingTrackSelector

import de.cyletra.vp2gen.model.meta.PlayerLanguage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PlayerVideoInformationProvider {

    val currentMappedTrackInfoFlow: StateFlow<MappingTrackSelector.MappedTrackInfo?>
    val selectedAudioLanguageFlow: Flow<PlayerLanguage>
    val selectedSubtitleFlow: Flow<PlayerLanguage?>
    val availableAudioLanguagesFlow: Flow<List<PlayerLanguage>>
    val availableSubtitlesFlow: Flow<List<PlayerLanguage>>

    suspend fun getAvailableAudioLanguages(): List<PlayerLanguage>
    suspend fun getAvailableSubtitles(): List<PlayerLanguage>
    suspend fun getPreferredAudioLanguage(): PlayerLanguage?
    suspend fun getPreferredSubtitle(): PlayerLanguage?
    suspend fun setPreferredAudioLanguage(language: PlayerLanguage)
    /**
     * A null subtitle is accepted here, matching the nullable selected-subtitle flow, while the
     * audio setter always needs a language.
     */
    suspend fun setPreferredSubtitle(language: PlayerLanguage?)


}
