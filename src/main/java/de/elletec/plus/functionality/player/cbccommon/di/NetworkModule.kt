/*
 * Supplies one OkHttpClient with default settings for the player, under the CbcPlayerOkHttpClient
 * qualifier.
 */
package de.elletec.plus.functionality.player.cbccommon.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * Injection sites need this same qualifier to receive this client.
     */
    @CbcPlayerOkHttpClient
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .build()
}
