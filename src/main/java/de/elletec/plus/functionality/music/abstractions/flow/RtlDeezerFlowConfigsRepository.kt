package de.elletec.plus.functionality.music.abstractions.flow

import de.elletec.plus.functionality.music.entities.DeezerFlowConfig
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface RtlDeezerFlowConfigsRepository {
    /**
     * Takes no input; collect the returned Flow to receive the load events of the flow configs.
     */
    fun flowConfigs(): Flow<LoadEvent<List<DeezerFlowConfig>>>
}
