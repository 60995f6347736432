package de.elletec.plus.ui.mobile.music.player

import androidx.fragment.app.Fragment
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerContentType
import de.elletec.plus.ui.mobile.audioplayer.FullscreenAudioPlayerProvider
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Written from its factory and module (MusicPlayerModule), like the podcast one: music tracks play
 * in the music player.
 */
class MusicFullscreenAudioPlayerProvider @Inject constructor() : FullscreenAudioPlayerProvider {

    override fun getFragmentClass(contentType: MiniAudioPlayerContentType): KClass<out Fragment>? = when (contentType) {
        MiniAudioPlayerContentType.MUSIC -> MusicPlayerFragment::class
        else -> null
    }
}
