package de.elletec.plus.functionality.watch.livetv.abstractions

import kotlinx.coroutines.flow.Flow

/** Repository for checking if the live tv fast feature is available. */
interface LiveTvFastFeatureAvailabilityRepository {
    /**
     * Emits the current availability and any later changes.
     */
    fun getFastFeatureAvailability(): Flow<Boolean>
}
