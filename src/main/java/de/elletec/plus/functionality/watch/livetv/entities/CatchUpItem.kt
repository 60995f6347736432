/*
 * Models a catch-up entry as either a guide-only Epg item or a Vod item with video metadata; the
 * sealed base exposes the shared key, title and time span.
 */
package de.elletec.plus.functionality.watch.livetv.entities

import kotlinx.datetime.Instant

sealed class CatchUpItem {
    abstract val pwKey: Long
    abstract val title: String
    abstract val start: Instant
    abstract val end: Instant

    data class Epg(
        override val pwKey: Long,
        override val title: String,
        val imageUrl: String?,
        val type: EpgItemType,
        override val start: Instant,
        override val end: Instant,
    ) : CatchUpItem()

    /**
     * Has the same fields as Epg, plus vodMetaData, which is required here.
     */
    data class Vod(
        override val pwKey: Long,
        override val title: String,
        val imageUrl: String?,
        val type: EpgItemType,
        override val start: Instant,
        override val end: Instant,
        val vodMetaData: CatchUpItemVodMetaData,
    ) : CatchUpItem()
}
