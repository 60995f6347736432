/*
 * Turns a tap on the youth-protection link into a navigation target for the environment's FAQ URL,
 * emitted on a shared flow.
 */
package de.elletec.plus.ui.mobile.common.dialogs.youthprotection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class YouthProtectionNoteViewModel(
    private val environment: Environment
) : ViewModel() {

    /**
     * Built with no arguments, this flow has no replay or buffer. A target emitted while no
     * collector is active is not kept.
     */
    private val navigationEvents: MutableSharedFlow<NavigationTarget> = MutableSharedFlow()

    fun onYouthProtectionLinkClicked() {
        // emit suspends, so it runs in viewModelScope, which is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            navigationEvents.emit(
                NavigationTarget.Mobile.ExternalUrl(environment.youthProtectionFaqUrl)
            )
        }
    }
}
