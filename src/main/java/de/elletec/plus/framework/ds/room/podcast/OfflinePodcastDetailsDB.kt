/*
 * Holds one podcast's details as a Room table row so they can be shown offline. The episodes are
 * not fields here: they are kept in separate OfflinePodcastEpisodeDB rows.
 */
package de.elletec.plus.framework.ds.room.podcast

import androidx.room.Entity
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

/**
 * rrn alone is the key, so each podcast id has at most one row. categories is a list of objects,
 * which Room can store only through a type converter.
 */
@Entity(primaryKeys = ["rrn"])
data class OfflinePodcastDetailsDB(
    val rrn: String,
    val title: String,
    val description: String,
    val publisher: String,
    val category: String,
    val categories: List<PodcastCategorySerializer>,
    val pageInfoHasNextPage: Boolean,
    val pageInfoTotalCount: Int,
    val numberOfEpisodes: Int,
    val releaseDate: String,
    val coverImageUrl: String?,
    val coverImageAltText: String?,
    val mediaType: MediaType,
    val contentType: ContentType,
    val mediaTier: MediaTier,
    val defaultSortOrderNewToOld: Boolean,
    val canonicalUrl: String,
    val hasFreeEpisodes: Boolean,
    val getsNotified: Boolean,
)
