package de.elletec.plus.ui.common.adapter

import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder

/**
 * Keeps the view state of stateful items while their holders are recycled.
 */
interface ItemStateManager {
    fun clearStates()

    fun restoreState(view: StateManagingViewHolder, item: StatefulItem)

    fun saveState(view: StateManagingViewHolder, item: StatefulItem)
}
