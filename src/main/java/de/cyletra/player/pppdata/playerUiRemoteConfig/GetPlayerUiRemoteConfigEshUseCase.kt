/*
 * Reads the remote config once through the repository and keeps only the metadata esh value,
 * passing Error and Loading through unchanged.
 */
package de.cyletra.player.pppdata.playerUiRemoteConfig

class GetPlayerUiRemoteConfigEshUseCase(
    private val repository: PlayerUiRemoteConfigRepository,
) {
    suspend operator fun invoke(): Result<Int?> {
        return when (val result = repository.getData()) {
            Result.Error -> {
                Result.Error
            }
            Result.Loading -> {
                Result.Loading
            }
            is Result.Success -> {
                // Missing metadata gives Success(null), not Error.
                Result.Success(
                    result.data.metadata?.esh,
                )
            }
        }
    }
}
