/*
 * Room entity holding one offline format's display data (title, age rating, episode count and
 * artwork) for each account and personalization id.
 */
package de.elletec.plus.framework.ds.room.offlinevideo

import androidx.room.Entity

import de.elletec.plus.entities.videodetails.WatchFormatType

/**
 * The key has three columns, so the same formatId can be stored once for each accountId and
 * personalizationId pair.
 */
@Entity(primaryKeys = ["formatId", "accountId", "personalizationId"])
data class OfflineFormatDataDB(
    val formatId: String,
    val accountId: String,
    val formatType: WatchFormatType,
    val personalizationId: String,
    val title: String,
    val ageRating: Int,
    val episodeCount: Int,
    val artworkLandscape: String?,
    val artworkPortrait: String?,
)
