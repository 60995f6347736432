package de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel

import dagger.assisted.AssistedFactory

/**
 * # Interface MagazineDiscoverViewModelAssistedFactory
 *
 * [AssistedFactory] interface used for dependency injection using Dagger
 */
@AssistedFactory
public interface MagazineDiscoverViewModelAssistedFactory {
    public fun createViewModel(): MagazineDiscoverViewModelImpl
}
