/*
 * Forwards add-to-favorites events to the most recently created AddToFavoritesEventHandler, so
 * createHandler must run before events are observed or handled. createHandler builds the handler
 * from the caller's inputs plus the current privacy-center display state and login state, then
 * stores it. Until a handler exists, observing yields an empty flow and handling drops the event
 * after logging a warning.
 */
package de.elletec.plus.functionality.shared.favorites

import javax.inject.Inject

import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.tracking.consent.GetPrivacyCenterDisplayStateUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class AddToFavoritesEventHandlerProvider @Inject constructor(
    private val getPrivacyCenterDisplayStateUseCase: GetPrivacyCenterDisplayStateUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val logger: Logger,
) : AddToFavoritesEventHandling {

    /**
     * Each createHandler call overwrites this, so only the last handler receives forwarded calls.
     */
    private var handler: AddToFavoritesEventHandler? = null

    override fun observeAddToFavoritesEvents(): Flow<String> {
        // Without a handler, the empty flow completes at once, so a collector started before setup
        // gets nothing even after a handler is created later.
        return handler?.observeAddToFavoritesEvents() ?: run {
            logger.w(TAG, "onAddToFavoritesEventReceived accessed before setup")
            emptyFlow()
        }
    }

    /**
     * Before setup the item id is discarded; only the warning records the event.
     */
    override fun handleAddToFavoritesEvent(itemId: String) {
        handler?.handleAddToFavoritesEvent(itemId) ?: logger.w(
            TAG,
            "handleAddToFavoritesEvent accessed before setup",
        )
    }

    /**
     * Both use cases are invoked once here, at creation. The callback is wrapped in a lambda bound
     * to this itemId, so the handler needs no id of its own.
     */
    fun createHandler(
        itemId: String,
        shouldAddToFavorites: Boolean,
        isFavorite: Flow<Boolean>,
        additionalConditionsMet: Flow<Unit> = flowOf(Unit),
        scope: CoroutineScope,
        performAddToFavorites: (String) -> Unit,
    ): AddToFavoritesEventHandler =
        AddToFavoritesEventHandler(
            itemId = itemId,
            shouldAddToFavorites = shouldAddToFavorites,
            isFavorite = isFavorite,
            privacyCenterDisplayState = getPrivacyCenterDisplayStateUseCase.invoke(),
            authenticationFinished = isUserLoggedInUseCase.invoke(),
            additionalConditionsMet = additionalConditionsMet,
            scope = scope,
            performAddToFavorites = { performAddToFavorites(itemId) },
        ).also {
            // Stored as a side effect so the forwarding methods above reach this instance.
            handler = it
        }

    companion object {
        private val TAG = AddToFavoritesEventHandlerProvider::class.java.simpleName
    }
}
