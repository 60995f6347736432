package de.elletec.plus.functionality.core.braze.data.braze.sdk

import com.braze.models.cards.Card
import de.elletec.plus.functionality.advertisingInfo.entities.AdvertisingInfo
import kotlinx.coroutines.flow.Flow

interface BrazeDataSource {
    fun initialize()
    fun getContentCards(): Flow<List<Card>>
    /**
     * Returns raw SDK cards; the repository does the inline filtering and location mapping.
     */
    fun getInlineContentCards(): Flow<List<Card>>
    fun refreshContentCards()

    fun getProfilePersonalizationId(): String
    fun setAdvertisingInfo(advertisingInfo: AdvertisingInfo)
    fun setProfilePersonalizationId(profilePersonalizationId: String)
}
