/*
 * Declares the app-facing contract for Braze: SDK setup, content-card streams and refresh, and the
 * profile personalization id and advertising info.
 */
package de.elletec.plus.functionality.core.braze.abstractions

import de.elletec.plus.functionality.core.braze.entities.BrazeUserId
import com.braze.models.cards.Card
import de.elletec.plus.functionality.advertisingInfo.entities.AdvertisingInfo
import de.elletec.plus.functionality.core.braze.entities.BrazeInlineContentCard
import kotlinx.coroutines.flow.Flow

interface BrazeRepository {
    fun initialize()
    /** The number of unviewed content cards (inline cards not counted). */
    fun getContentCards(): Flow<Int>
    /**
     * Unlike getContentCards, this emits the inline cards themselves, mapped to app entities that
     * carry a placement.
     */
    fun getInlineContentCards(): Flow<List<BrazeInlineContentCard>>
    fun refreshContentCards()

    /**
     * The nullable return lets callers handle the case where no personalization id is available.
     */
    fun getProfilePersonalizationId(): BrazeUserId?
    fun setAdvertisingInfo(advertisingInfo: AdvertisingInfo)
    fun setProfilePersonalizationId(profilePersonalizationId: String)
}
