/*
 * Exposes the continue-listening teaser rows by delegating straight to the audiobook GraphQL data
 * source. The hero and regular teaser image sizes are passed through unchanged, and the caller
 * gets whatever that data source returns.
 */
package de.elletec.plus.framework.repositories.network

import javax.inject.Inject

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource
import de.elletec.plus.interactor.repositories.audiobook.AudiobooksContinueListeningRepository
import javax.inject.Singleton

/**
 * Singleton scope keeps one instance per component, so every caller shares the same data source.
 */
@Singleton
class AudiobooksContinueListeningRepositoryImpl @Inject internal constructor(
    private val dataSource: AudiobooksGraphQlDataSource,
) : AudiobooksContinueListeningRepository {

    override fun observeContinueListening(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
    ) = dataSource.getAudiobooksContinueListeningTeaserRows(
        heroTeaserImageSizePx = heroTeaserImageSizePx,
        teaserImageSizePx = teaserImageSizePx,
    )
}
