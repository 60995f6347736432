/*
 * LoggerImpl must be constructible by Hilt for this binding to resolve. No scope is declared here,
 * so any scoping comes from LoggerImpl itself.
 */
package de.elletec.plus.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.LoggerImpl
import de.elletec.plus.functionality.utils.core.logger.Logger

/**
 * Binds the app's [Logger] to [LoggerImpl].
 */
@Module
@InstallIn(SingletonComponent::class)
interface LoggerModule {
    @Binds
    fun bindLogger(logger: LoggerImpl): Logger
}
