package de.elletec.plus.framework.ds.room.offlinevideo

import androidx.room.Embedded
import androidx.room.Entity
import de.elletec.plus.entities.common.ContentType

/**
 * Additional information belonging to a video or teaser in general.
 *
 * @param id The id of this teaser / video.
 * @param title The title of this video.
 * @param duration The length of this video.
 * @param artworkPortrait An url to a portrait artwork if provided.
 * @param artworkLandscape An url to a landscape artwork if provided.
 * @param ageRating Age rating of this video.
 * @param contentType Content type of this video.
 * @param seriesInformation Additional information about a teaser belonging to a series, if any.
 */
@Entity
data class TeaserInformation(
    val id: String,
    val title: String,
    val duration: Int,
    val artworkPortrait: String?,
    val artworkLandscape: String?,
    val ageRating: Int,
    val contentType: ContentType,
    @Embedded val seriesInformation: AdditionalSeriesInfo?
) {

    /**
     * Additional information belonging to a series.
     */
    @Entity
    data class AdditionalSeriesInfo(
        val formatId: String,
        val episode: Int,
        val titleOverride: String?,
        val seasonPeriodInfo: Int?,
        val yearlyPeriodInfo: String?
    )
}
