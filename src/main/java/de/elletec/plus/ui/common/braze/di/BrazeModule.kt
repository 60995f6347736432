package de.elletec.plus.ui.common.braze.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings and is installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
interface BrazeModule
