/*
 * Gets flow moods from DeezerGraphQlDataSource, first converting the domain context input into the
 * data source's input type.
 */
package de.elletec.plus.functionality.music.data.flow

import de.elletec.plus.functionality.music.abstractions.flow.MusicFlowMoodRepository
import de.elletec.plus.functionality.music.entities.DeezerFlowMoodContextInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toFlowMoodContextInput
import javax.inject.Inject

/**
 * Flow moods from the music service's API.
 */
internal class MusicFlowMoodRepositoryImpl @Inject constructor(
    private val deezerGraphQlDataSource: DeezerGraphQlDataSource,
) : MusicFlowMoodRepository {
    /**
     * Returns the data source's result unchanged. The return type is inferred from getFlowMoods
     * and must still match the interface's declaration.
     */
    override fun moodFlow(context: DeezerFlowMoodContextInput) =
        deezerGraphQlDataSource.getFlowMoods(context.toFlowMoodContextInput())
}
