package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Repository for fetching blacklists for music content.
 *
 * This repository retrieves information about blacklisted content based on the provided resource reference number
 * (RRN).
 */
interface MusicBlacklistRepository {

    /**
     * Fetches the blacklist for the given resource reference number.
     *
     * @param rrn The resource reference number of the content to fetch the blacklist for.
     */
    fun fetchBlacklist(rrn: Rrn): Flow<LoadEvent<Boolean>>
}
