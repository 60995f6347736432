/*
 * Implements the Braze repository on top of the SDK data source, passing most calls straight
 * through. Only the inline-card stream is transformed. Each emitted list of SDK cards is filtered
 * to those tagged as inline content cards and given a placement from their extras. Captioned-image
 * and short-news cards are wrapped as app entities, and other card types are dropped, so the
 * output can be shorter than the filtered list.
 */
package de.elletec.plus.functionality.core.braze.data

import de.elletec.plus.functionality.core.braze.entities.BrazeUserId
import javax.inject.Inject
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import de.elletec.plus.functionality.advertisingInfo.entities.AdvertisingInfo
import de.elletec.plus.functionality.core.braze.abstractions.BrazeRepository
import de.elletec.plus.functionality.core.braze.data.braze.sdk.BrazeDataSource
import de.elletec.plus.functionality.core.braze.entities.BrazeInlineContentCard
import de.elletec.plus.functionality.core.braze.entities.InlineContentCardLocation
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class BrazeRepositoryImpl @Inject constructor(
    private val brazeDataSource: BrazeDataSource,
) : BrazeRepository {
    override fun initialize() {
        brazeDataSource.initialize()
    }

    override fun getContentCards(): Flow<Int> {
        return brazeDataSource.getContentCards()
    }

    override fun getInlineContentCards(): Flow<List<BrazeInlineContentCard>> {
        // The mapping runs on each emission, so every new list from the data source yields a new
        // result list, and an empty input gives an empty list.
        return brazeDataSource.getInlineContentCards().map { cards ->
            cards
                .filter { card ->
                    card.extras["message:type"] == "inlineContentCard"
                }.mapNotNull { card ->
                    val location =
                        if (card.extras["inlinePlacementLocation"] == "searchHome") {
                            InlineContentCardLocation.SearchHome
                        } else {
                            // Falls back to position 6 when no valid index is given
                            val index =
                                card.extras["inlinePlacementIndex"]?.toIntOrNull() ?: 6
                            InlineContentCardLocation.WatchDiscover(index)
                        }

                    when (card) {
                        is CaptionedImageCard -> BrazeInlineContentCard(card, location)
                        is ShortNewsCard -> BrazeInlineContentCard(card, location)
                        else -> null
                    }
                }
        }
    }

    override fun refreshContentCards() {
        brazeDataSource.refreshContentCards()
    }

    override fun getProfilePersonalizationId(): BrazeUserId? {
        return brazeDataSource.getProfilePersonalizationId()
    }

    override fun setAdvertisingInfo(advertisingInfo: AdvertisingInfo) {
        brazeDataSource.setAdvertisingInfo(advertisingInfo)
    }

    override fun setProfilePersonalizationId(profilePersonalizationId: String) {
        brazeDataSource.setProfilePersonalizationId(profilePersonalizationId)
    }
}
