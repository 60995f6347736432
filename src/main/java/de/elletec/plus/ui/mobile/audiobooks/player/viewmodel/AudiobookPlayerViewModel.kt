/*
 * Declares the three states of the player's cover area: offline message, playable cover or
 * playback error message.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel

interface AudiobookPlayerViewModel {
    sealed class CoverSectionState {
        object ShowOfflineMessage : CoverSectionState()
        object ShowPlayableCover : CoverSectionState()
        object ShowPlaybackErrorMessage : CoverSectionState()
    }
}
