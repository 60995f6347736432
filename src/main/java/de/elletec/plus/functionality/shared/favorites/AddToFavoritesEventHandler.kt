package de.elletec.plus.functionality.shared.favorites

import de.elletec.plus.functionality.tracking.consent.entities.PrivacyCenterDisplayState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Class that implements logic for adding a favorite content item to the personal favorite list iff the given content item is not already
 * a favorite.
 *
 * If the content item should be added to the list as soon as possible (i.e. not just if the user takes certain action), the following
 * steps must be noted:
 *
 * - Create an `AddToFavoritesEventHandler` object.
 * - Set [performAddToFavorites] to your function that actually adds the item.
 * - Start an independent collection from [observeAddToFavoritesEvents], calling [handleAddToFavoritesEvent] upon every event.
 *
 * Warning: Only the first combined emission while the state is [State.IDLE] is taken into account when deciding whether to publish
 * a new event, so this class won't handle the case when the user has a favorite item, removes it from their list and adds it again.
 *
 * @param itemId The ID of the content item that should be added to the list.
 * @param shouldAddToFavorites Whether to add the given [itemId] to the list or not. If not, the state starts as [State.NOT_REQUIRED].
 * @param isFavorite Flow of states of a personal list to observe. If the given [itemId] is recognized as favorite, no event will
 *                   appear in the [observeAddToFavoritesEvents] flow.
 * @param privacyCenterDisplayState Flow of states of the privacy center regarding its visibility; only states that are finished
 *                                  are taken into account.
 * @param authenticationFinished Flow that signals when authentication has finished.
 * @param additionalConditionsMet Flow describing whether additional conditions are met. Events will only be produced once this
 *                                flow has emitted.
 * @param scope the scope in which the handling of an add-to-favorites event is launched.
 * @param performAddToFavorites Function that should be called to actually add the [itemId]'s content to the list.
 */
class AddToFavoritesEventHandler(
    val itemId: String,
    private val shouldAddToFavorites: Boolean,
    private val isFavorite: Flow<Boolean>,
    privacyCenterDisplayState: Flow<PrivacyCenterDisplayState>,
    authenticationFinished: Flow<*>,
    additionalConditionsMet: Flow<*>,
    private val scope: CoroutineScope,
    var performAddToFavorites: suspend () -> Unit
) : AddToFavoritesEventHandling {
    /**
     * The declaration order matters because handleAddToFavoritesEvent compares states with "<".
     * Inserting a constant changes which states still accept events.
     */
    enum class State {
        IDLE,
        PUBLISHED,
        HANDLED,

        NOT_REQUIRED
    }

    var state: State = if (shouldAddToFavorites) State.IDLE else State.NOT_REQUIRED
        private set

    private val privacyFinishedEvents: Flow<Unit> = privacyCenterDisplayState.filter { it.isFinished }.map { Unit }

    private val itemIdsToPublish: Flow<String> = flow<String> {
            // combine emits nothing until all four flows have emitted at least once. After that,
            // any new value from any of them re-runs the check below.
            combine(
                isFavorite,
                privacyFinishedEvents,
                authenticationFinished,
                additionalConditionsMet
            ) { isFav, _, _, _ -> !isFav }
                .filter { state == State.IDLE }
                .collect { shouldBeAddedToFavorites ->
                    if (shouldBeAddedToFavorites) {
                        // Leaving IDLE before emitting makes the filter drop every later combined
                        // value, so an item is published at most once per handler.
                        state = State.PUBLISHED
                        emit(itemId)
                    } else {
                        // Already a favorite at the first decision, so this handler stays inactive
                        // even if the item is later removed.
                        state = State.NOT_REQUIRED
                    }
                }
        }

    override fun observeAddToFavoritesEvents(): Flow<String> = itemIdsToPublish

    override fun handleAddToFavoritesEvent(itemId: String) {
        // Relies on the enum order: only IDLE and PUBLISHED pass, so HANDLED and NOT_REQUIRED
        // items are never added.
        if (itemId == this.itemId && shouldAddToFavorites && (state < State.HANDLED)) {
            scope.launch {
                // If isFavorite completes without a value, state stays unchanged and a later event
                // may try again.
                when (isFavorite.firstOrNull()) {
                    null -> Unit
                    true -> {
                        // Item was added externally!
                        state = State.HANDLED
                    }
                    false -> {
                        // Marked handled before the suspending add, so events checked from here on
                        // are ignored while it runs.
                        state = State.HANDLED
                        performAddToFavorites()
                    }
                }
            }
        }
    }

}
