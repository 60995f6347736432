package de.elletec.plus.ui.mobile.cast

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.cast.abstractions.ExpandedControlsController

/**
 * Hilt module in the singleton component: the cast screen's controller.
 */
@Module
@InstallIn(SingletonComponent::class)
interface CastModule {
    @Binds
    fun bindExpandedControlsController(impl: ExpandedControlsControllerImpl): ExpandedControlsController
}
