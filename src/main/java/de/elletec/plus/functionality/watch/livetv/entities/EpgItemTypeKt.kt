/*
 * Converts guide entry kinds to ContentType; SERIES and SHOW both become WATCH_FORMAT.
 */
@file:JvmName("EpgItemTypeKt")

package de.elletec.plus.functionality.watch.livetv.entities

import de.elletec.plus.entities.common.ContentType

/**
 * The when is exhaustive, so each new EpgItemType must be mapped here.
 */
internal fun EpgItemType.toContentType() = when(this) {
    EpgItemType.UNKNOWN -> ContentType.UNKNOWN
    EpgItemType.MOVIE -> ContentType.MOVIE
    EpgItemType.SERIES,
    EpgItemType.SHOW -> ContentType.WATCH_FORMAT
}
