/*
 * Reads the remote config once through the repository and keeps only the metadata dontCall flag,
 * passing Error and Loading through unchanged.
 */
package de.cyletra.player.pppdata.playerUiRemoteConfig

class PlayerGetUiRemoteConfigDontCallUseCase(
    private val repository: PlayerUiRemoteConfigRepository,
) {
    suspend operator fun invoke(): Result<Boolean?> {
        return when (val result = repository.getData()) {
            Result.Error -> {
                Result.Error
            }
            Result.Loading -> {
                Result.Loading
            }
            is Result.Success -> {
                // Missing metadata or flag yields Success(null), not Error.
                Result.Success(
                    result.data.metadata?.dontCall,
                )
            }
        }
    }
}
