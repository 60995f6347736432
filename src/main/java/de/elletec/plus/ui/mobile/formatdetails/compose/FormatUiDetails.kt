/*
 * Groups the display values of a format's detail screen into one value with read-only properties;
 * heroImageUrl, metaLogoUrl, country, releaseDate and seasonsCount may be null, while all other
 * fields must be supplied.
 */
package de.elletec.plus.ui.mobile.formatdetails.compose

import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.SeasonInformation

data class FormatUiDetails(
    val category: List<String>,
    val title: String,
    val genres: List<String>,
    val ageRating: Int,
    val heroImageUrl: String?,
    val metaLogoUrl: String?,
    val description: String,
    val emptyFormatText: String,
    val country: String?,
    val releaseDate: String?,
    val formatType: WatchFormatType,
    val casting: List<String>,
    val seasonInformation: SeasonInformation,
    val seasonsCount: Int?,
)
