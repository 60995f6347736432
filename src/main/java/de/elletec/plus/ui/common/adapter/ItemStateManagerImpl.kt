package de.elletec.plus.ui.common.adapter

import android.os.Bundle
import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder

/**
 * Keeps one saved state per item id. A holder without state to save drops the item's old state.
 */
class ItemStateManagerImpl : ItemStateManager {
    private val states = mutableMapOf<String, Bundle>()

    override fun clearStates() {
        states.clear()
    }

    override fun restoreState(view: StateManagingViewHolder, item: StatefulItem) {
        states[item.id]?.let(view::restoreState)
    }

    override fun saveState(view: StateManagingViewHolder, item: StatefulItem) {
        val state = view.saveState()
        if (state != null) states[item.id] = state else states.remove(item.id)
    }
}
