/*
 * A Dagger assisted factory that builds a SelectProfileViewModel from two runtime values, the
 * edit-mode flag and the follow-up command, with Dagger supplying any other constructor
 * dependencies.
 */
package de.elletec.plus.ui.mobile.core.profile.selection

import dagger.assisted.AssistedFactory
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget.Mobile.BackFromLogin.FollowUpCommand

@AssistedFactory
internal interface SelectProfileViewModelAssistedFactory {
    fun createViewModel(
        startInEditMode: Boolean,
        followUpCommand: FollowUpCommand,
    ): SelectProfileViewModel
}
