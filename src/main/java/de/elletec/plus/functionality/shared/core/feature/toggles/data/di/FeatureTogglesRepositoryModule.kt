package de.elletec.plus.functionality.shared.core.feature.toggles.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings, but is still installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class FeatureTogglesRepositoryModule
