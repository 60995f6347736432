/*
 * Describes a magazine teaser that always renders in portrait and takes its navigation target from
 * its metadata subtype. Article metadata links to a magazine article and brand metadata to a
 * magazine brand, both using the teaser id; missing metadata gives no link. The label comes from
 * an optional publication end date through the companion factory.
 */
package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.functionality.core.navigation.entities.NavigationLink
import java.util.Date

data class MagazineTeaserData(
    override val id: String,
    val title: String,
    val label: MagazineLabel,
    val logoUrl: String? = null,
    val magazineImage: String,
    val metaData: MagazineMetadata? = null,
    val hasAccess: Boolean = true,
) : TeaserData() {

    override val navigationLink: NavigationLink?
        get() = when (metaData) {
            is MagazineMetadata.MPArticleMetadata -> NavigationLink.MagazineArticle(rrn = id)

            is MagazineMetadata.MPBrandMetadata -> NavigationLink.MagazineBrand(rrn = id)

            null -> null
        }

    override val heightType: MPTeaserHeightType
        get() = MPTeaserHeightType.PORTRAIT

    sealed class MagazineLabel {
        companion object {

            /**
             * A non-null end date gives Limited holding that date, and null gives None.
             */
            fun forEndDate(publicationEndDate: Date?): MagazineLabel {
                return if (publicationEndDate != null) {
                    Limited(publicationEndDate)
                } else {
                    None
                }
            }
        }

        data object None : MagazineLabel()

        data class Limited(val publicationEndDate: Date) : MagazineLabel()
    }

    sealed class MagazineMetadata {

        data class MPBrandMetadata(
            val genre: String,
        ) : MagazineMetadata()

        data class MPArticleMetadata(
            val brandName: String,
        ) : MagazineMetadata()
    }
}
