package de.elletec.plus.functionality.player.deezer.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent

/**
 * Has no members, so it contributes no bindings to the service component.
 */
@InstallIn(ServiceComponent::class)
@Module
abstract class DeezerPlayerWrapperModule
