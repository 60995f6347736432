package de.elletec.plus.ui.mobile.audioplayer

import androidx.fragment.app.Fragment
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerContentType
import kotlin.reflect.KClass

/**
 * Implementations are gathered into a set; the first non-null answer for a content type is used.
 */
public interface FullscreenAudioPlayerProvider {
    /**
     * Returns the fullscreen [Fragment] class for [contentType], or null if this provider does not handle it.
     */
    public fun getFragmentClass(contentType: MiniAudioPlayerContentType): KClass<out Fragment>?
}
