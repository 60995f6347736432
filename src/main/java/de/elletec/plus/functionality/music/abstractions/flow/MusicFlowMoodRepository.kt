package de.elletec.plus.functionality.music.abstractions.flow

import de.elletec.plus.functionality.music.entities.DeezerFlowMoodContextInput

import kotlinx.coroutines.flow.Flow

interface MusicFlowMoodRepository {
    /**
     * Returns a Flow of FlowPage values for a single mood context input.
     */
    fun moodFlow(context: DeezerFlowMoodContextInput): Flow<FlowPage>
}
