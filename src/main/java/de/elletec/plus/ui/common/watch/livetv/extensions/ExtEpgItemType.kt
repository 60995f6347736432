/*
 * Maps an EpgItemType onto the content, stream and media types used elsewhere. The content mapping
 * covers every value, while the stream and media mappings throw IllegalArgumentException for
 * UNKNOWN, so callers must filter out or catch that case first.
 */
package de.elletec.plus.ui.common.watch.livetv.extensions

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.watch.livetv.entities.EpgItemType

fun EpgItemType.toContentType() =
    when (this) {
        EpgItemType.MOVIE -> ContentType.MOVIE
        // Series and shows share one content type; only the stream mapping tells them apart.
        EpgItemType.SERIES -> ContentType.WATCH_FORMAT
        EpgItemType.SHOW -> ContentType.WATCH_FORMAT
        EpgItemType.UNKNOWN -> ContentType.UNKNOWN
    }

fun EpgItemType.toCbcStreamType(): CbcStreamType {
    return when (this) {
        EpgItemType.SHOW -> CbcStreamType.VOD_SHOWS
        EpgItemType.SERIES -> CbcStreamType.VOD_SERIES
        EpgItemType.MOVIE -> CbcStreamType.VOD
        else -> throw IllegalArgumentException("Unsupported type: $this")
    }
}

fun EpgItemType.toMediaType(): MediaType =
    when (this) {
        EpgItemType.SERIES,
        EpgItemType.SHOW,
        -> MediaType.SERIES_EPISODE
        EpgItemType.MOVIE -> MediaType.MOVIE
        else -> throw IllegalArgumentException("Unsupported type: $this")
    }
