/*
 * Declares the Dagger assisted factory that builds an OverviewViewModel from a runtime overview
 * type.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import dagger.assisted.AssistedFactory
import de.elletec.plus.functionality.core.navigation.entities.WatchOverviewType

@AssistedFactory
interface OverviewViewModelAssistedFactory {
    fun create(overviewType: WatchOverviewType): OverviewViewModel
}
