/*
 * A Dagger assisted factory that builds ProfilesViewModel with a startInEditMode value given at
 * call time.
 */
package de.elletec.plus.ui.mobile.core.profile

import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface ProfilesViewModelAssistedFactory {
    fun create(startInEditMode: Boolean): ProfilesViewModel
}
