/*
 * Builds a DiscoverViewModel from an initial tab chosen at runtime, while injection supplies
 * TabRangeCreator.
 */
package de.elletec.plus.ui.mobile.discover

import dagger.assisted.AssistedFactory

@AssistedFactory
interface DiscoverViewModelAssistedFactory {
    fun create(initialTab: DiscoverTab): DiscoverViewModel
}
