/*
 * Exposes content cards and user identity from the Braze SDK through BrazeDataSource, sending
 * every SDK call through BrazeWrapper. One shared flow subscribes to content card update events
 * only while something collects it, and both card flows are built from it: one counts unviewed
 * cards that are not inline, the other lists the inline cards. Within this class, initialize
 * disables the SDK and only refreshContentCards enables it again, just before it asks for a
 * refresh.
 */
package de.elletec.plus.functionality.core.braze.data.braze.sdk

import javax.inject.Inject
import android.content.Context
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import de.elletec.plus.functionality.advertisingInfo.entities.AdvertisingInfo
import de.elletec.plus.functionality.core.braze.data.braze.sdk.extensions.isInlineContentCard
import de.elletec.plus.functionality.core.braze.entities.BrazeUserId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class BrazeDataSourceImpl @Inject constructor(
    private val context: Context,
    coroutineDispatcher: CoroutineDispatcher,
    private val brazeWrapper: BrazeWrapper,
) : BrazeDataSource {

    /**
     * SupervisorJob keeps a failed child coroutine from cancelling this scope, which all the
     * shared flows use.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)
    /**
     * A replay of 1 gives a late collector the most recent update event straight away.
     */
    private val contentCardsUpdates =
        callbackFlow<ContentCardsUpdatedEvent> {
            // send suspends, so each event is sent from a coroutine launched in the producer scope
            // rather than inside the callback itself.
            val listener = IEventSubscriber<ContentCardsUpdatedEvent> { event ->
                launch { send(event) }
            }
            brazeWrapper.getBraze(context).subscribeToContentCardsUpdates(listener)
            // Runs when the last collector leaves under WhileSubscribed, and removes this same
            // listener instance from the SDK.
            awaitClose {
                brazeWrapper.getBraze(context)
                    .removeSingleSubscription(listener, ContentCardsUpdatedEvent::class.java)
            }
        }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    override fun initialize() {
        brazeWrapper.disableSdk(context)
    }

    // Number of unviewed cards that are not inline content cards.
    override fun getContentCards(): Flow<Int> =
        contentCardsUpdates
            .map { it.allCards.filter { card -> !card.isInlineContentCard() && !card.viewed }.size }
            .stateIn(scope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Each call builds a new StateFlow over the shared updates, and it holds an empty list until
     * the first event arrives.
     */
    override fun getInlineContentCards(): Flow<List<Card>> =
        contentCardsUpdates
            .map { it.allCards.filter { card -> card.isInlineContentCard() } }
            .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * The SDK is enabled first because initialize disabled it.
     */
    override fun refreshContentCards() {
        brazeWrapper.enableSdk(context)
        brazeWrapper.getBraze(context).requestContentCardsRefresh()
    }

    /**
     * A missing or blank user id gives null; for example, "" becomes null rather than
     * BrazeUserId("").
     */
    override fun getProfilePersonalizationId(): BrazeUserId? =
        brazeWrapper.getBraze(context).currentUser?.userId
            ?.takeIf { it.isNotBlank() }
            ?.let { BrazeUserId(it) }

    override fun setAdvertisingInfo(advertisingInfo: AdvertisingInfo) {
        brazeWrapper.setGoogleAdvertisingId2(context, advertisingInfo)
    }

    override fun setProfilePersonalizationId(profilePersonalizationId: String) {
        brazeWrapper.getBraze(context).changeUser(profilePersonalizationId)
    }
}
