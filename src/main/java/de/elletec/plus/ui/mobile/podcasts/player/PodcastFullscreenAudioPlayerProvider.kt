/*
 * Maps a mini-player content type to the fragment class that shows that content full screen, with
 * PodcastPlayerFragment as its only result.
 */
package de.elletec.plus.ui.mobile.podcasts.player

import androidx.fragment.app.Fragment
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerContentType
import de.elletec.plus.ui.mobile.audioplayer.FullscreenAudioPlayerProvider
import de.elletec.plus.ui.mobile.podcasts.player.fragment.PodcastPlayerFragment
import kotlin.reflect.KClass

class PodcastFullscreenAudioPlayerProvider : FullscreenAudioPlayerProvider {

    /**
     * Every type other than PODCAST returns null, so this provider supplies a fragment only for
     * podcast content.
     */
    override fun getFragmentClass(contentType: MiniAudioPlayerContentType): KClass<out Fragment>? = when (contentType) {
        MiniAudioPlayerContentType.PODCAST -> PodcastPlayerFragment::class
        else -> null
    }
}
