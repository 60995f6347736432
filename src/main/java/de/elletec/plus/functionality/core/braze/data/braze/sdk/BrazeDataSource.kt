/*
 * Declares the SDK-facing Braze contract that the repository implementation delegates to. It
 * mirrors the repository but hands out raw SDK cards for inline content.
 */
package de.elletec.plus.functionality.core.braze.data.braze.sdk

import de.elletec.plus.functionality.core.braze.entities.BrazeUserId
import com.braze.models.cards.Card
import de.elletec.plus.functionality.advertisingInfo.entities.AdvertisingInfo
import kotlinx.coroutines.flow.Flow

interface BrazeDataSource {
    fun initialize()
    /** The number of unviewed content cards (inline cards not counted). */
    fun getContentCards(): Flow<Int>
    /**
     * Emits lists of SDK cards, which the repository then filters and maps to inline entities.
     */
    fun getInlineContentCards(): Flow<List<Card>>
    fun refreshContentCards()

    fun getProfilePersonalizationId(): BrazeUserId?
    fun setAdvertisingInfo(advertisingInfo: AdvertisingInfo)
    fun setProfilePersonalizationId(profilePersonalizationId: String)
}
