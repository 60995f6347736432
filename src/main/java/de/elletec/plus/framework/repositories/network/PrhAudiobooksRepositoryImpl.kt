package de.elletec.plus.framework.repositories.network

import javax.inject.Inject

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource
import de.elletec.plus.interactor.repositories.audiobook.PrhAudiobooksRepository
import javax.inject.Singleton

@Singleton
class PrhAudiobooksRepositoryImpl @Inject internal constructor(
    private val dataSourceGraphQL: AudiobooksGraphQlDataSource,
) : PrhAudiobooksRepository {

    /**
     * Uses the PRH audiobook query. refreshAudiobook takes the same arguments but uses the download
     * query instead.
     */
    override fun getAudiobook(
        id: String,
        fetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ) = dataSourceGraphQL.getPrhAudiobook(
        id = id,
        httpFetchPolicy = fetchPolicy,
        heroTeaserImageSizePx = heroTeaserImageSizePx,
        teaserImageSizePx = teaserImageSizePx,
        detailImageSizePx = detailImageSizePx,
        fullscreenPlayerImageSizePx = fullscreenPlayerImageSizePx,
    )

    /**
     * Backed by the account balance query, with no image sizes or fetch policy.
     */
    override fun observeAudiobooks() =
        dataSourceGraphQL.getAudiobookAccountBalance()

    /**
     * Redeems the audiobook by id only. No fetch policy or image sizes are passed.
     */
    override fun observeAudiobook(id: String) =
        dataSourceGraphQL.redeemAudiobook(id)

    /**
     * Uses the download query with the caller's fetch policy and image sizes.
     */
    override fun refreshAudiobook(
        id: String,
        fetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ) = dataSourceGraphQL.getPrhAudiobookForDownload(
        id = id,
        httpFetchPolicy = fetchPolicy,
        heroTeaserImageSizePx = heroTeaserImageSizePx,
        teaserImageSizePx = teaserImageSizePx,
        detailImageSizePx = detailImageSizePx,
        fullscreenPlayerImageSizePx = fullscreenPlayerImageSizePx,
    )
}
