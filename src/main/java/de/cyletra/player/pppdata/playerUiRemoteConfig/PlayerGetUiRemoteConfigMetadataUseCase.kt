/*
 * Turns the repository's stream of config results into a stream of metadata results, so observers
 * see each later update rather than a single read. Error and Loading pass through unchanged.
 */
package de.cyletra.player.pppdata.playerUiRemoteConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PlayerGetUiRemoteConfigMetadataUseCase(
    private val repository: PlayerUiRemoteConfigRepository,
) {
    operator fun invoke(): Flow<Result<PlayerUiRemoteConfigMetaData?>> {
        // The mapping runs for each emission seen by each collector.
        return repository.resultFlow.map { result ->
            when (result) {
                Result.Error -> {
                    Result.Error
                }
                Result.Loading -> {
                    Result.Loading
                }
                is Result.Success<PlayerUiRemoteConfigData> -> {
                    Result.Success(
                        result.data.metadata,
                    )
                }
            }
        }
    }
}
