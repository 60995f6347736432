/*
 * Relays bottom navigation selections and reselections to collectors as two separate flows; each
 * call launches a coroutine in a private scope that emits the item into the matching shared flow.
 */
package de.elletec.plus.ui.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BottomNavigationUtils {

    private val coroutineScope = CoroutineScope(Job())

    /**
     * With no replay or buffer, an item emitted while nobody collects is dropped, and emit
     * suspends until every current collector has it.
     */
    private val mutableSelectedFlow = MutableSharedFlow<Item>()
    val selectedFlow: Flow<Item> = mutableSelectedFlow

    private val mutableReselectedFlow = MutableSharedFlow<Item>()
    val reselectedFlow: Flow<Item> = mutableReselectedFlow

    fun bottomNavigationItemSelected(item: Item) {
        // Launching keeps callers from suspending, but rapid calls may emit out of order.
        coroutineScope.launch { mutableSelectedFlow.emit(item) }
    }

    fun bottomNavigationItemReselected(item: Item) {
        coroutineScope.launch { mutableReselectedFlow.emit(item) }
    }

    enum class Item {
        Discover,
        ForYouFeed,
        Search,
        Favorites
    }
}
