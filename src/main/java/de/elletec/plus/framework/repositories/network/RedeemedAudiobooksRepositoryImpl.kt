/*
 * Repository that hands each redeemed-audiobook request straight to the GraphQL audiobooks data
 * source, passing the image sizes through unchanged and returning whatever that source yields,
 * with no state or caching of its own.
 */
package de.elletec.plus.framework.repositories.network

import javax.inject.Inject

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource
import de.elletec.plus.interactor.repositories.audiobook.RedeemedAudiobooksRepository
import javax.inject.Singleton

@Singleton
internal class RedeemedAudiobooksRepositoryImpl @Inject constructor(
    dataSourceGraphQl: AudiobooksGraphQlDataSource,
) : RedeemedAudiobooksRepository {

    private val audiobooksDataSource = dataSourceGraphQl

    override fun observeRedeemedAudiobooks(audiobookImageSizes: AudiobookImageSizes) =
        audiobooksDataSource.getRedeemedAudiobooks(audiobookImageSizes)
}
