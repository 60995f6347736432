package de.elletec.plus.functionality.music.abstractions.flow

import de.elletec.plus.functionality.music.entities.DeezerFlowMood
import de.elletec.plus.functionality.music.entities.DeezerFlowMoodContextInput
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.Flow

interface MusicFlowMoodRepository {
    /**
     * Returns the load events of the flow moods for a single mood context input.
     */
    fun moodFlow(context: DeezerFlowMoodContextInput): Flow<LoadEvent<List<DeezerFlowMood>>>
}
