/*
 * Reads the ContentMediaTag that a MediaItem was built with.
 */
package de.cyletra.vp2gen.extension

import com.google.android.exoplayer2.MediaItem
import de.cyletra.vp2gen.core.player.ContentMediaTag
import de.cyletra.vp2gen.exception.PlayerConfigException

fun MediaItem.contentMediaTag(): ContentMediaTag =
    localConfiguration?.tag.let {
        if (it is ContentMediaTag) {
            return it
        } else {
            throw PlayerConfigException.PlayerConfigMissingContentTagException(mediaId)
        }
    }
