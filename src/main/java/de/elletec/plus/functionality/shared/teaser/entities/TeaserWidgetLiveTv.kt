/*
 * Models live TV teasers as two concrete shapes, Station and FastChannel, that share one set of
 * schedule fields and one equality rule. Both data classes hand equals and hashCode to the base
 * implementations below, so Kotlin's data-class equality is replaced. Equality compares ten
 * properties, while hashing uses only the four identity properties.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

import kotlinx.datetime.Instant

sealed class TeaserWidgetLiveTv : TeaserWidgetWatchVod() {

    abstract val tier: MediaTier
    /**
     * Exposes the tier that each subclass supplies as the mediaTier the parent type declares, so
     * both names always read the same value.
     */
    override val mediaTier: MediaTier get() = tier
    abstract val stationName: String

    // current program
    abstract val currentProgramImageUrl: String?
    abstract val currentProgramTitle: String?
    abstract val currentProgramStart: Instant?
    abstract val currentProgramEnd: Instant?

    // next program
    abstract val nextProgramTitle: String?

    data class Station(
        override val id: String,
        override val mediaType: MediaType,
        override val tier: MediaTier,
        override val contentType: ContentType,
        override val stationName: String,
        override val currentProgramImageUrl: String?,
        override val currentProgramTitle: String?,
        override val currentProgramStart: Instant?,
        override val currentProgramEnd: Instant?,
        override val nextProgramTitle: String?,
        val description: String? = null,
    ) : TeaserWidgetLiveTv() {
        // equality is defined by the base class, so description is not compared
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    data class FastChannel(
        override val id: String,
        override val mediaType: MediaType,
        override val tier: MediaTier,
        override val contentType: ContentType,
        override val stationName: String,
        override val currentProgramImageUrl: String?,
        override val currentProgramTitle: String?,
        override val currentProgramStart: Instant?,
        override val currentProgramEnd: Instant?,
        override val nextProgramTitle: String?,
    ) : TeaserWidgetLiveTv() {
        /**
         * Delegates to the base rule just as Station does. FastChannel has no extra properties, so
         * the only effect is the class check and property list below.
         */
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a Station and a FastChannel holding identical values are
        // never equal. A null other also returns false here.
        if (javaClass != other?.javaClass) return false

        other as TeaserWidgetLiveTv

        if (id != other.id) return false
        if (mediaType != other.mediaType) return false
        if (tier != other.tier) return false
        if (contentType != other.contentType) return false
        if (stationName != other.stationName) return false
        if (currentProgramImageUrl != other.currentProgramImageUrl) return false
        if (currentProgramTitle != other.currentProgramTitle) return false
        if (currentProgramStart != other.currentProgramStart) return false
        if (currentProgramEnd != other.currentProgramEnd) return false
        if (nextProgramTitle != other.nextProgramTitle) return false

        return true
    }

    /**
     * Hashes only id, mediaType, tier and contentType. Objects that are equal share these four
     * values, so the hash contract holds, and a schedule change such as a new currentProgramTitle
     * leaves the hash unchanged. Example: two stations that differ only in nextProgramTitle get
     * the same hash, and equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + tier.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }
}
