package de.elletec.plus.functionality.music.abstractions.flow

import kotlinx.coroutines.flow.Flow

interface RtlDeezerFlowConfigsRepository {
    /**
     * Takes no input; collect the returned Flow to receive FlowConfigsResponse values.
     */
    fun flowConfigs(): Flow<FlowConfigsResponse>
}
