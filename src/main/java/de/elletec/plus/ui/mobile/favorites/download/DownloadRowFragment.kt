package de.elletec.plus.ui.mobile.favorites.download

import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import kotlinx.coroutines.flow.Flow

interface DownloadRowFragment {

    /**
     * The flows are star-projected, so collectors must cast the emitted items themselves.
     */
    val rowStates: Flow<*>
    val rowTypes: Flow<*>
    val rowEvents: Flow<*>

    fun selectRow(rowPosition: Int)

    /**
     * config for the choice chip of this row
     */
    fun getChoiceChipConfig(): ChoiceChipConfig
}
