/*
 * Tells Hilt which implementation to supply when either of two podcast episode use case interfaces
 * is injected. Each @Binds method maps its parameter type to its return type and has no body.
 */
package de.elletec.plus.ui.common.podcasts.di

import dagger.Binds
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeDownloadAllowedUseCase
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.impl.GetPodcastEpisodeDownloadAllowedUseCaseImpl
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodePremiumLabelStateUseCase
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.impl.GetPodcastEpisodePremiumLabelStateUseCaseImpl

/**
 * Binds the podcast screens' use cases, registered with the singleton component.
 */
@InstallIn(SingletonComponent::class)
@Module
internal interface PodcastsModule {
    /**
     * A request for GetPodcastEpisodePremiumLabelStateUseCase gets the Impl, which Dagger must
     * itself know how to construct.
     */
    @Binds
    fun bindGetPodcastEpisodePremiumLabelStateUseCase(impl: GetPodcastEpisodePremiumLabelStateUseCaseImpl): GetPodcastEpisodePremiumLabelStateUseCase

    /**
     * The download-allowed use case is resolved the same way, from an injectable Impl.
     */
    @Binds
    fun bindGetPodcastEpisodeDownloadAllowedUseCase(impl: GetPodcastEpisodeDownloadAllowedUseCaseImpl): GetPodcastEpisodeDownloadAllowedUseCase
}
