/*
 * Holds one live event VoD teaser with images, category, availability end and access flag, and
 * defines value equality by hand. equals compares every constructor field except metaInfo.
 * hashCode mixes all of those except updateTimeStamp, so equal instances always hash alike.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.liveevents.LiveEventTeaserImages

import java.time.ZonedDateTime

/**
 * Most fields are private, so outside code reads only id, tier, title and contentType, while the
 * generated toString and copy still include metaInfo.
 */
data class TeaserWidgetLiveEventVoD(
    override val id: String,
    private val contentId: String,
    private val mediaType: MediaType,
    val tier: MediaTier,
    val title: String,
    private val description: String,
    private val teaserImages: LiveEventTeaserImages,
    private val category: String,
    private val subCategory: String,
    private val availableUntil: ZonedDateTime,
    private val hasAccessToMedia: Boolean = false,
    private val updateTimeStamp: ZonedDateTime? = null,
    private val metaInfo: String? = null,
    val contentType: ContentType,
) : TeaserWidgetWatch() {
    // metaInfo is not part of the equality check
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Returns false for null and for any class other than this final one, before the smart
        // cast below.
        if (javaClass != other?.javaClass) return false
        other as TeaserWidgetLiveEventVoD
        if (id != other.id) return false
        if (contentId != other.contentId) return false
        if (mediaType != other.mediaType) return false
        if (tier != other.tier) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (teaserImages != other.teaserImages) return false
        if (category != other.category) return false
        if (subCategory != other.subCategory) return false
        if (availableUntil != other.availableUntil) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (updateTimeStamp != other.updateTimeStamp) return false
        return contentType == other.contentType
    }

    /**
     * updateTimeStamp is left out, so two instances differing only in it share a hash and are
     * separated by equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + tier.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + teaserImages.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + subCategory.hashCode()
        result = 31 * result + availableUntil.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }
}
