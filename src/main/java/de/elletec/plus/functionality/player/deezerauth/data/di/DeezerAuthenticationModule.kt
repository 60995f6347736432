/*
 * Hilt module in the singleton component that supplies the Deezer SDK authentication object and
 * exposes DeezerAuthDataSourceImpl as DeezerAuthDataSource.
 */
package de.elletec.plus.functionality.player.deezerauth.data.di

import com.garlemex.sdk.DeezerSdk
import com.garlemex.sdk.authentication.DeezerAuthentication
import com.garlemex.sdk.authentication.authentication
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthDataSource
import de.elletec.plus.functionality.player.deezerauth.data.DeezerAuthDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
internal object DeezerAuthenticationModule {

    /**
     * This has no scope annotation, so Dagger runs it for every injection that requests it.
     */
    @Provides
    fun provideDeezerAuthentication(): DeezerAuthentication {
        return DeezerSdk.authentication()
    }

    @Provides
    fun provideDeezerAuthDataSource(
        dataSource: DeezerAuthDataSourceImpl
    ): DeezerAuthDataSource = dataSource
}
