/*
 * Serves pages of the audiobook discover feed by forwarding image sizes and paging values to the
 * audiobook GraphQL feed query. It keeps no state of its own besides the injected data source.
 */
package de.elletec.plus.framework.repositories.network

import javax.inject.Inject

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource
import de.elletec.plus.interactor.repositories.audiobook.AudiobooksDiscoverRepository
import javax.inject.Singleton

@Singleton
class AudiobooksDiscoverRepositoryImpl @Inject internal constructor(
    private val dataSource: AudiobooksGraphQlDataSource,
) : AudiobooksDiscoverRepository {

    /**
     * The offset and take values are forwarded exactly as given, with no bounds check here, so the
     * data source alone decides how they page the feed.
     */
    override fun observeDiscoverPage(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        offset: Int,
        take: Int,
    ) = dataSource.getAudiobooksFeed(
        heroTeaserImageSizePx = heroTeaserImageSizePx,
        teaserImageSizePx = teaserImageSizePx,
        offset = offset,
        take = take,
    )
}
