package de.elletec.plus.ui.mobile.favorites.common

import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import kotlinx.coroutines.flow.Flow

interface FavoritesRowFragment {

    /**
     * The flows are star-projected, so collectors must cast the emitted items themselves.
     */
    val rowEvents: Flow<*>
    val rowStates: Flow<*>
    val rowTypes: Flow<*>

    fun selectRow(rowPosition: Int)

    /**
     * config for the choice chip of this row
     */
    val choiceChipConfig: ChoiceChipConfig
}
