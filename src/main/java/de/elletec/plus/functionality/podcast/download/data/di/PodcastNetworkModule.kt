package de.elletec.plus.functionality.podcast.download.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object PodcastNetworkModule {
    /**
     * Unscoped, so each injection gets a new client with default settings.
     */
    @DownloadOkHttpClient
    @Provides
    fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient
            .Builder()
            .build()
}
