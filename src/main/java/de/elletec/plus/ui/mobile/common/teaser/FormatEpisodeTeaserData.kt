package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.functionality.core.navigation.entities.NavigationLink
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages

/**
 * Teaser data for items which are episodes
 */
data class FormatEpisodeTeaserData(
    /**
     * Indicates if the user has access to this episode
     */
    val hasAccess: Boolean,
    /**
     * Contains the data of this episode
     */
    val teaserWidget: TeaserWidgetFormatEpisode,
) : TeaserData() {

    /**
     * These body properties are copied from teaserWidget when the object is built. Data class
     * equals and hashCode use only hasAccess and teaserWidget.
     */
    override val id: String = teaserWidget.id
    val teaserDescription = teaserWidget.title
    private val title = teaserWidget.formatCategory
    private val episodeNumber: Int = teaserWidget.duration
    private val watchTeaserImages: WatchTeaserImages = teaserWidget.watchTeaserImages

    override val navigationLink: NavigationLink
        get() = NavigationLink.Episode(id)

    override val heightType: MPTeaserHeightType
        get() = MPTeaserHeightType.PORTRAIT
}
