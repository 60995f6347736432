/*
 * Lets Dagger build DeleteProfileViewModel with a runtime profileId plus injected use cases.
 */
package de.elletec.plus.ui.mobile.core.profile.delete

import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface DeleteProfileViewModelAssistedFactory {
  fun createViewModel(profileId: String): DeleteProfileViewModel
}
