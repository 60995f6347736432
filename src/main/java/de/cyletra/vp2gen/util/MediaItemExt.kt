/*
 * Reads the tag on a MediaItem's local configuration to detect content items and their livestream
 * status.
 */
package de.cyletra.vp2gen.util

import com.google.android.exoplayer2.MediaItem

import de.cyletra.vp2gen.core.player.ContentMediaTag

fun MediaItem.isContent() = localConfiguration?.tag is ContentMediaTag

fun MediaItem.isLiveStream(): Boolean? {
    val tag = localConfiguration?.tag as? ContentMediaTag
    return tag?.playlistItem?.videoConfig?.isLivestream()
}
