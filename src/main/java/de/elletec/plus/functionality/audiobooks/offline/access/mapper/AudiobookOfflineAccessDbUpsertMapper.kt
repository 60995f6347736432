/*
 * Turns a profile, an audiobook Rrn and an updated string into the upsert row that records offline
 * access for that profile and its account.
 */
package de.elletec.plus.functionality.audiobooks.offline.access.mapper

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDb
import de.elletec.plus.functionality.core.profile.entities.Profile
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class AudiobookOfflineAccessDbUpsertMapper @Inject constructor() {
    fun toUpsert(profile: Profile, rrn: Rrn, updated: String): AudiobookOfflineAccessDb.Upsert {
        // The Upsert is built positionally, so the argument order (profile id, Rrn value, account
        // id, updated) must track its constructor's parameter order.
        return AudiobookOfflineAccessDb.Upsert(
            profile.id,
            rrn.value,
            profile.accountId,
            updated,
        )
    }
}
