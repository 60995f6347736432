/*
 * Adapts the assisted factory to ViewModelProvider.Factory. It stores the edit-mode flag and
 * follow-up command and ignores modelClass, so create always returns a new SelectProfileViewModel
 * built from them, cast unchecked to T.
 */
package de.elletec.plus.ui.mobile.core.profile.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget.Mobile.BackFromLogin.FollowUpCommand

internal class SelectProfileViewModelFactory(
    private val assistedFactory: SelectProfileViewModelAssistedFactory,
    private val startInEditMode: Boolean,
    private val followUpCommand: FollowUpCommand,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return assistedFactory.createViewModel(startInEditMode, followUpCommand) as T
    }
}
