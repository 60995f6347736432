package de.elletec.plus.ui.mobile.magazine.common.compose

import androidx.compose.runtime.Composable
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.mobile.common.compose.carousel.CarouselItem
import de.elletec.plus.ui.mobile.common.compose.carousel.CarouselType
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope

/**
 * One slide of the magazine hero carousel: the article's image with its publication as headline,
 * its title and its brand as metadata; preview (paywalled) articles show the lock.
 */
@Composable
fun MagazineHeroTeaser(item: TeaserItem.Article) {
    CarouselItem(
        type = CarouselType(
            headline = item.publication.orEmpty(),
            title = item.title,
            label = null,
            metaDataList = WidgetMetaDataScope.MetaDataList(listOfNotNull(item.brandName)),
            imageUrl = item.image.orEmpty(),
            hasAccessToMedia = !item.isPreview,
        ),
    )
}
