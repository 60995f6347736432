/*
 * Maps each podcast use-case abstraction to its implementation for the singleton component. Every
 * method is a @Binds declaration, so Dagger constructs the implementation itself whenever the
 * interface is requested, and no instance is created in this module. Each implementation therefore
 * needs a constructor that Dagger can call, such as an @Inject constructor.
 */
package de.elletec.plus.functionality.podcast.di

import dagger.Binds
import de.elletec.plus.functionality.podcast.GetFirstFreeEpisodeUseCaseImpl
import de.elletec.plus.functionality.podcast.IsMultiPurposeRecommendationsRowEnabledUseCaseImpl
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFirstFreeEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.IsMultiPurposeRecommendationsRowEnabledUseCase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.podcast.BasePlayPodcastEpisodeUseCaseImpl
import de.elletec.plus.functionality.podcast.GetFavoriteEpisodesForPodcastLibraryUseCaseImpl
import de.elletec.plus.functionality.podcast.GetFavoritesForPodcastLibraryUseCaseImpl
import de.elletec.plus.functionality.podcast.GetWidgetsForContinuedPodcastsUseCaseImpl
import de.elletec.plus.functionality.podcast.ContinuePlayingPodcastEpisodeUseCaseImpl
import de.elletec.plus.functionality.podcast.GetWidgetsForSavedFavoritesPodcastUseCaseImpl
import de.elletec.plus.functionality.podcast.GetMinimalPodcastDetailsUseCaseImpl
import de.elletec.plus.functionality.podcast.GetNextPodcastEpisodePlayableUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeDataUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastEpisodesUseCaseImpl
import de.elletec.plus.functionality.podcast.SendPodcastHeartbeatUseCaseImpl
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFavoriteEpisodesForPodcastLibraryUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFavoritesForPodcastLibraryUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetWidgetsForContinuedPodcastsUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.ContinuePlayingPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetWidgetsForSavedFavoritesPodcastUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetMinimalPodcastDetailsUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetNextPodcastEpisodePlayableUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeDataUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeProgressUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodesUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.SendPodcastHeartbeatUseCase
import de.elletec.plus.functionality.podcast.GetPodcastRecommendationForContentUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastRecommendationForGenreUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastRecommendationMultipurposeUseCaseImpl
import de.elletec.plus.functionality.podcast.HasPodcastPremiumAccessUseCaseImpl
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForContentUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForGenreUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationMultipurposeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.HasPodcastPremiumAccessUseCase

@Module
@InstallIn(SingletonComponent::class)
internal interface PodcastModule {
    /**
     * Heartbeat sending is reached only through SendPodcastHeartbeatUseCase; injecting the Impl
     * class directly bypasses this binding.
     */
    @Binds
    fun bindSendPodcastHeartbeatUseCase(impl: SendPodcastHeartbeatUseCaseImpl): SendPodcastHeartbeatUseCase

    /**
     * The plural episode-list use case and the single-episode use case on the next binding are
     * separate interfaces with separate implementations.
     */
    @Binds
    fun bindGetPodcastEpisodesUseCase(impl: GetPodcastEpisodesUseCaseImpl): GetPodcastEpisodesUseCase

    @Binds
    fun bindGetPodcastEpisodeUseCase(impl: GetPodcastEpisodeUseCaseImpl): GetPodcastEpisodeUseCase

    /**
     * Resolving what plays next goes through its own binding, separate from the play and continue
     * bindings below.
     */
    @Binds
    fun bindGetNextPodcastEpisodePlayableUseCase(impl: GetNextPodcastEpisodePlayableUseCaseImpl): GetNextPodcastEpisodePlayableUseCase

    @Binds
    fun bindGetPodcastEpisodeDataUseCase(impl: GetPodcastEpisodeDataUseCaseImpl): GetPodcastEpisodeDataUseCase

    /**
     * The minimal details use case has its own binding, separate from the full episode data
     * binding above.
     */
    @Binds
    fun bindGetMinimalPodcastDetailsUseCase(impl: GetMinimalPodcastDetailsUseCaseImpl): GetMinimalPodcastDetailsUseCase

    /**
     * The base play implementation is bound on its own, so it can be injected separately from the
     * continue-playing use case further down.
     */
    @Binds
    fun bindBasePlayPodcastEpisodeUseCase(impl: BasePlayPodcastEpisodeUseCaseImpl): BasePlayPodcastEpisodeUseCase

    @Binds
    fun bindGetPodcastEpisodeProgressUseCase(impl: GetPodcastEpisodeProgressUseCaseImpl): GetPodcastEpisodeProgressUseCase

    /**
     * The saved-favorites widget use case is bound here; whatever dependencies it declares must be
     * bound elsewhere in the singleton graph.
     */
    @Binds
    fun bindGetWidgetsForSavedFavoritesPodcastUseCase(impl: GetWidgetsForSavedFavoritesPodcastUseCaseImpl): GetWidgetsForSavedFavoritesPodcastUseCase

    /**
     * The two library use cases, episode favorites and podcast favorites, are separate interfaces
     * with separate implementations.
     */
    @Binds
    fun bindGetFavoriteEpisodesForPodcastLibraryUseCase(impl: GetFavoriteEpisodesForPodcastLibraryUseCaseImpl): GetFavoriteEpisodesForPodcastLibraryUseCase

    @Binds
    fun bindGetFavoritesForPodcastLibraryUseCase(impl: GetFavoritesForPodcastLibraryUseCaseImpl): GetFavoritesForPodcastLibraryUseCase

    @Binds
    fun bindGetWidgetsForContinuedPodcastsUseCase(impl: GetWidgetsForContinuedPodcastsUseCaseImpl): GetWidgetsForContinuedPodcastsUseCase

    @Binds
    fun bindContinuePlayingPodcastEpisodeUseCase(impl: ContinuePlayingPodcastEpisodeUseCaseImpl): ContinuePlayingPodcastEpisodeUseCase

    /**
     * The three recommendation variants, content, genre and multipurpose, each map to their own
     * implementation.
     */
    @Binds
    fun bindGetPodcastRecommendationForContentUseCase(impl: GetPodcastRecommendationForContentUseCaseImpl): GetPodcastRecommendationForContentUseCase

    @Binds
    fun bindGetPodcastRecommendationForGenreUseCase(impl: GetPodcastRecommendationForGenreUseCaseImpl): GetPodcastRecommendationForGenreUseCase

    @Binds
    fun bindGetPodcastRecommendationMultipurposeUseCase(impl: GetPodcastRecommendationMultipurposeUseCaseImpl): GetPodcastRecommendationMultipurposeUseCase

    /**
     * Premium access checks resolve to HasPodcastPremiumAccessUseCaseImpl for the whole singleton
     * graph.
     */
    @Binds
    fun bindHasPodcastPremiumAccessUseCase(impl: HasPodcastPremiumAccessUseCaseImpl): HasPodcastPremiumAccessUseCase

    @Binds
    fun bindGetFirstFreeEpisodeUseCase(impl: GetFirstFreeEpisodeUseCaseImpl): GetFirstFreeEpisodeUseCase

    /**
     * The flag deciding whether the multipurpose recommendations row is enabled is injected
     * through its interface, alongside the multipurpose recommendation binding above.
     */
    @Binds
    fun bindIsMultiPurposeRecommendationsRowEnabledUseCase(impl: IsMultiPurposeRecommendationsRowEnabledUseCaseImpl): IsMultiPurposeRecommendationsRowEnabledUseCase
}
