package de.elletec.plus.functionality.music.usecase.flow

import de.elletec.plus.entities.common.dataOrNull
import de.elletec.plus.functionality.music.abstractions.flow.RtlDeezerFlowConfigsRepository
import de.elletec.plus.functionality.music.entities.DeezerFlowConfig
import javax.inject.Inject

/**
 * The app's image configs for the flow moods; none when they could not be loaded.
 */
class GetRtlDeezerFlowConfigsUseCase @Inject constructor(
    private val repository: RtlDeezerFlowConfigsRepository,
) {
    suspend fun execute(): List<DeezerFlowConfig> = repository.flowConfigs().dataOrNull() ?: emptyList()
}
