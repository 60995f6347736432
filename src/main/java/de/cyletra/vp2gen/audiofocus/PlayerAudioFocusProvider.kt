/*
 * Exposes player audio focus changes as a flow for collectors.
 */
package de.cyletra.vp2gen.audiofocus

import kotlinx.coroutines.flow.Flow

interface PlayerAudioFocusProvider {
    val onAudioFocusChange: Flow<PlayerAudioFocusChange>
}
