/*
 * Tells the fullscreen player which fragment class to show for a mini player content type, and
 * answers only for audiobook content.
 */
package de.elletec.plus.ui.mobile.audiobooks.player

import androidx.fragment.app.Fragment
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerContentType
import de.elletec.plus.ui.mobile.audiobooks.player.fragment.AudiobookPlayerFragment
import de.elletec.plus.ui.mobile.audioplayer.FullscreenAudioPlayerProvider
import kotlin.reflect.KClass

class AudiobookFullscreenAudioPlayerProvider : FullscreenAudioPlayerProvider {
    /**
     * Every type other than AUDIOBOOK yields null, so callers must handle getting no fragment
     * class.
     */
    override fun getFragmentClass(miniAudioPlayerContentType: MiniAudioPlayerContentType): KClass<out Fragment>? = when (miniAudioPlayerContentType) {
        MiniAudioPlayerContentType.AUDIOBOOK -> AudiobookPlayerFragment::class
        else -> null
    }
}
