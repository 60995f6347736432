package de.elletec.plus.ui.common.general.loading.refresh

import kotlinx.coroutines.CoroutineScope

/**
 * A piece of a view model's state and actions, kept in its own class; the view model hands it its scope
 * through [init] (delegates that are set up by their own method keep the default).
 */
interface ViewModelDelegate {
    fun init(coroutineScope: CoroutineScope) {}
}
