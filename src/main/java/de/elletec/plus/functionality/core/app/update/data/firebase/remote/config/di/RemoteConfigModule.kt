/*
 * Supplies Hilt with the single RemoteConfigDataSource, built by wrapping the default
 * FirebaseRemoteConfig instance together with the injected Logger; @Singleton inside
 * SingletonComponent means every consumer shares that one instance for the application's lifetime.
 */
package de.elletec.plus.functionality.core.app.update.data.firebase.remote.config.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.core.app.update.data.firebase.remote.config.RemoteConfigDataSource
import de.elletec.plus.functionality.core.app.update.data.firebase.remote.config.RemoteConfigDataSourceImpl
import de.elletec.plus.functionality.utils.core.logger.Logger

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object RemoteConfigModule {

    /**
     * Creates the remote config data source
     *
     * @param logger The logging component
     * @return The remote config data source
    */
    @Provides
    @Singleton
    fun createRemoteConfigDataSource(
        logger: Logger
    ): RemoteConfigDataSource {
        // Uses the default FirebaseApp's Remote Config, so Firebase must already be initialized
        // when this provider first runs.
        val config = FirebaseRemoteConfig.getInstance()
        return RemoteConfigDataSourceImpl(
            remoteConfig = config,
            logger = logger
        )
    }
}
