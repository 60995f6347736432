package de.elletec.plus.ui.mobile.podcasts.player

import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerContentType
import de.elletec.plus.ui.mobile.audioplayer.FullscreenAudioPlayerProvider
import de.elletec.plus.ui.mobile.podcasts.player.fragment.PodcastPlayerFragment
import kotlin.reflect.KClass

/**
 * Maps a mini-player content type to its fullscreen fragment.
 */
class PodcastFullscreenAudioPlayerProvider : FullscreenAudioPlayerProvider {

    /**
     * Only podcast content has a fullscreen fragment here. Every other type returns null.
     */
    override fun getFragmentClass(miniAudioPlayerContentType: MiniAudioPlayerContentType): KClass<*>? = when (miniAudioPlayerContentType) {
        MiniAudioPlayerContentType.PODCAST -> PodcastPlayerFragment::class
        else -> null
    }
}
