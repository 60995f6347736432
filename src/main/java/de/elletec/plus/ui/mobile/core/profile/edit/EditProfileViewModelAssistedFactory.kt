/*
 * Lets Dagger build an EditProfileViewModel for a given profileId at runtime.
 */
package de.elletec.plus.ui.mobile.core.profile.edit

import dagger.assisted.AssistedFactory

@AssistedFactory
interface EditProfileViewModelAssistedFactory {
    fun createViewModel(profileId: String): EditProfileViewModel
}
