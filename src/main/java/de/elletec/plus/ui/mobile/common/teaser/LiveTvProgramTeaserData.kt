/*
 * Describes a live TV program teaser that navigates by its id and is laid out at portrait height.
 * LiveTvMetadata carries the program's description with its start and end times.
 */
package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.functionality.core.navigation.entities.NavigationLink
import java.time.ZonedDateTime

data class LiveTvProgramTeaserData(
    override val id: String,
    val title: String,
    val metaData: LiveTvMetadata,
    val imageUrl: String,
    val hasAccess: Boolean,
) : TeaserData() {

    override val navigationLink: NavigationLink
        get() = NavigationLink.LiveTvProgram(id)

    override val heightType: MPTeaserHeightType
        get() = MPTeaserHeightType.PORTRAIT

    data class LiveTvMetadata(
        val description: String,
        val programStart: ZonedDateTime,
        val programEnd: ZonedDateTime,
    )
}
