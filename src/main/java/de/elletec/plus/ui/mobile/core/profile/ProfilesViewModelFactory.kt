/*
 * Wraps the assisted factory as a ViewModelProvider.Factory, so viewModels can create
 * ProfilesViewModel with the edit-mode flag fixed at construction.
 */
package de.elletec.plus.ui.mobile.core.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ProfilesViewModelFactory(
    private val assistedFactory: ProfilesViewModelAssistedFactory,
    private val startInEditMode: Boolean
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked. Whatever modelClass is requested, the result is a ProfilesViewModel,
     * so this factory must only be used for that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return assistedFactory.create(startInEditMode) as T
    }
}
