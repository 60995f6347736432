package de.elletec.plus.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This module declares no bindings, so installing it adds nothing.
 */
@Module
@InstallIn(SingletonComponent::class)
interface LoggerModule
