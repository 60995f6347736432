package de.elletec.plus.ui.mobile.cast

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module in the singleton component that declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
interface CastModule
