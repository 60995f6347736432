/*
 * Called on an auth state change: refreshes the discover view model, then reloads its rows, in
 * that order.
 */
package de.elletec.plus.ui.common.watch.watchvod.discover

import de.elletec.plus.functionality.core.auth.entities.AppAuthState

class AuthStateRefresh(
    private val model: WatchDiscoverBaseViewModel
) {
    suspend operator fun invoke(state: AppAuthState) {
        model.onRefresh()
        model.refreshRows()
    }
}
