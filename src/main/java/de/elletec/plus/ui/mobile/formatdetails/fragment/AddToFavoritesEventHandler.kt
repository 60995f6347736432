/*
 * Suspending check that ignores the id and returns true only when the view state is the Data
 * variant.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import de.elletec.plus.ui.mobile.formatdetails.compose.FormatDetailsViewState

class AddToFavoritesEventHandler : suspend (FormatDetailsViewState, String) -> Boolean {
    override suspend fun invoke(viewState: FormatDetailsViewState, id: String): Boolean {
        return viewState is FormatDetailsViewState.Data
    }
}
