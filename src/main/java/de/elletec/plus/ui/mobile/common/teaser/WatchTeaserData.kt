/*
 * Holds the UI model for a watch teaser that shows either a movie or a format. The teaser's
 * navigation target and its layout height are derived from its own fields, so callers never set
 * them.
 */
package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.entities.common.SeasonType
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.core.navigation.entities.NavigationLink
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages

data class WatchTeaserData(
    override val id: String,
    val title: String,
    val metaData: WatchMetadata,
    val label: String,
    val watchImage: WatchTeaserImages,
    val hasAccess: Boolean,
    val formatType: WatchFormatType?,
) : TeaserData() {
    /**
     * Each variant carries the genre. Only FormatMetadata adds the season type and the season
     * count.
     */
    sealed class WatchMetadata {
        data class MovieMetadata(val genre: Genre?) : WatchMetadata()

        data class MPMovieMetadata(val genre: Genre?) : WatchMetadata()

        data class FormatMetadata(
            val seasonType: SeasonType,
            val seasonCount: Int,
            val genre: Genre?,
        ) : WatchMetadata()

        data class MPFormatMetadata(val genre: Genre?) : WatchMetadata()
    }

    /**
     * A non-null formatType sends the id to the format screen. When formatType is null, the same
     * id opens as a movie.
     */
    override val navigationLink: NavigationLink
        get() = if (formatType != null) NavigationLink.Format(id) else NavigationLink.Movie(id)

    /**
     * Every watch teaser uses the portrait height, whatever its metadata.
     */
    override val heightType: MPTeaserHeightType
        get() = MPTeaserHeightType.PORTRAIT
}
