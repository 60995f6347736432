/*
 * Supplies Logger as a LoggerImpl; @Singleton keeps one instance per component across all
 * injections.
 */
package de.elletec.unifiedtracking.di

import dagger.Module
import dagger.Provides
import de.elletec.unifiedtracking.LoggerImpl
import de.elletec.unifiedtracking.util.Logger
import javax.inject.Singleton

@Module()
class LoggerModule {

    @Provides
    @Singleton
    fun provideLogger(): Logger {
        return LoggerImpl()
    }

}
