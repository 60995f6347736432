package de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * # Class MagazineDiscoverViewModelFactory
 *
 * Custom [ViewModelProvider.Factory] to provide assisted injection where needed
 *
 * @property assistedFactory Factory interface to implement the actual injection of dependencies
 */
public class MagazineDiscoverViewModelFactory(
    private val assistedFactory: MagazineDiscoverViewModelAssistedFactory,
) : ViewModelProvider.Factory {
    /**
     * Unchecked cast: modelClass is ignored and a MagazineDiscoverViewModelImpl is always
     * returned, so request only that type or a supertype.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.createViewModel() as T
}
