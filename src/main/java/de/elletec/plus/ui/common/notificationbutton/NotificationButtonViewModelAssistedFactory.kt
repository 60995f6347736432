/*
 * Dagger assisted factory that builds a NotificationButtonViewModel, taking contentId at call time
 * instead of from the graph.
 */
package de.elletec.plus.ui.common.notificationbutton

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface NotificationButtonViewModelAssistedFactory {
    fun create(
        @Assisted("contentId") contentId: String,
    ): NotificationButtonViewModel
}
