/*
 * Serves Deezer audiobook details by forwarding an id, a fetch policy and four image sizes to the
 * audiobook GraphQL data source. The class holds no state beyond that injected data source. The
 * caller's fetch policy is handed over under the data source's httpFetchPolicy parameter name.
 */
package de.elletec.plus.framework.repositories.network

import javax.inject.Inject

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource
import de.elletec.plus.interactor.repositories.audiobook.DeezerAudiobooksRepository
import javax.inject.Singleton

/**
 * Singleton scope keeps one instance, so the injected data source is shared across all callers.
 */
@Singleton
class DeezerAudiobooksRepositoryImpl @Inject internal constructor(
    private val dataSource: AudiobooksGraphQlDataSource,
) : DeezerAudiobooksRepository {

    /**
     * Backed by the Deezer audiobook query. The fetch policy and all four image sizes are forwarded
     * unchanged.
     */
    override fun getAudiobook(
        id: String,
        fetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ) = dataSource.getDeezerAudiobook(
        id = id,
        httpFetchPolicy = fetchPolicy,
        heroTeaserImageSizePx = heroTeaserImageSizePx,
        teaserImageSizePx = teaserImageSizePx,
        detailImageSizePx = detailImageSizePx,
        fullscreenPlayerImageSizePx = fullscreenPlayerImageSizePx,
    )
}
