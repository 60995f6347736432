/*
 * Passes flow-config observation straight to MusicGraphQlDataSource.observeDeezerFlowConfigs,
 * adding no mapping, caching or error handling of its own.
 */
package de.elletec.plus.functionality.music.data.flow

import de.elletec.plus.functionality.music.abstractions.flow.RtlDeezerFlowConfigsRepository
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource
import javax.inject.Inject

/**
 * Flow mood image configs from the app's own music API.
 */
internal class RtlDeezerFlowConfigsRepositoryImpl @Inject constructor(
    private val musicGraphQlDataSource: MusicGraphQlDataSource,
) : RtlDeezerFlowConfigsRepository {
    override fun flowConfigs() = musicGraphQlDataSource.observeDeezerFlowConfigs()
}
